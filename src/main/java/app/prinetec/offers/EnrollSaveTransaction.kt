/*
 * Saves an enrollment response as the loyalty transactions, the single loyalty card, and the
 * registered mark on the stored user.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse

class EnrollSaveTransaction(private val owner: RequestLoyaltyCardViewModel, private val response: GetLoyaltyPointsResponse?) : Realm.Transaction {

    override fun execute(realm: Realm) {
        if (response?.account?.transactions != null) {
            // Transactions are appended with copyToRealm, and nothing stored is cleared first.
            for (t in response.account?.transactions!!) {
                realm.copyToRealm(t)
            }
        }
        var card = realm.where(LoyaltyCard::class.java).findFirst()
        if (card == null) card = LoyaltyCard()
        // The ssn and the ownerName both come from the view model's title. A null response leaves
        // the card number, account id and points null, but registered is still set.
        card.ssn = owner.title.get()
        card.cardNumber = response?.account?.accountReferenceId
        card.ownerName = owner.title.get()
        card.accountId = response?.account?.accountId
        card.points = response?.account?.getBalance()
        card.registered = true
        realm.copyToRealmOrUpdate(card)

        // Throws when no User is stored, which aborts the transaction.
        val user = realm.where(User::class.java).findFirst()!!
        user.registered = true
        realm.copyToRealmOrUpdate(user)
    }
}
