/*
 * Replaces the stored loyalty transactions with those in a points response, then refreshes the
 * single loyalty card and marks the stored user registered.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.Transactions
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse

class LoyaltyPointsSaveTransaction(private val parentRealm: Realm, private val owner: RequestLoyaltyCardViewModel, private val response: GetLoyaltyPointsResponse) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // Clears every stored transaction before copying the new list, so the table matches the
        // response. fetchPoints passes the same Realm that runs the transaction as parentRealm.
        parentRealm.where(Transactions::class.java).findAll().deleteAllFromRealm()
        // Throws if the response has no account or no transaction list.
        for (t in response.account?.transactions!!) {
            parentRealm.copyToRealm(t)
        }
        var card = realm.where(LoyaltyCard::class.java).findFirst()
        if (card == null) card = LoyaltyCard()
        card.ssn = owner.title.get()
        card.cardNumber = response.account?.accountReferenceId
        card.ownerName = owner.title.get()
        card.accountId = response.account?.accountId
        card.points = response.account?.getBalance()
        card.registered = true
        realm.copyToRealmOrUpdate(card)

        // Requires a stored User, because the !! throws otherwise.
        val user = realm.where(User::class.java).findFirst()!!
        user.registered = true
        realm.copyToRealmOrUpdate(user)

    }
}
