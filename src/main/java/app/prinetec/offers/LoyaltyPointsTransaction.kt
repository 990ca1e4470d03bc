/*
 * Replaces all stored loyalty Transactions with those in the response, copies the response balance
 * onto the first stored LoyaltyCard, and records the current time in the POINTS_FETCHED
 * preferences.
 */
package app.prinetec.offers

import android.content.Context
import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.Transactions
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse

class LoyaltyPointsTransaction(private val owner: LoyaltyFetch, private val response: GetLoyaltyPointsResponse?) : Realm.Transaction {
    override fun execute(transactionRealm: Realm) {
        // Replace all stored transactions with the fetched ones
        owner.parent.realm.where(Transactions::class.java).findAll().deleteAllFromRealm()
        // The !! throws when the response, its account or its transaction list is null, after the
        // old rows were already deleted.
        response?.account?.transactions!!.forEach {
            owner.parent.realm.copyToRealm(it)
        }

        owner.parent.realm.where(LoyaltyCard::class.java).findFirst()?.apply {
            // response is smart-cast to non-null here because the !! above passed.
            points = response.account.getBalance()
        }


        val cTimestamp = System.currentTimeMillis()
        // The preferences file and the key share the name "POINTS_FETCHED".
        val pref = owner.context.getSharedPreferences("POINTS_FETCHED", Context.MODE_PRIVATE)
        with(pref.edit()) {
            putLong("POINTS_FETCHED", cTimestamp)
            apply()
        }
    }
}
