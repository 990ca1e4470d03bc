/*
 * Replaces the stored transactions and loyalty card with the account data from a loyalty-points
 * reply, then marks both the card and the stored User registered. The first stored card is reused,
 * or a new one is created if none exists.
 */
package app.prinetec.offers

import io.realm.Realm

import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.Transactions
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse

class LoyaltyCardTransaction(val owner: RegistrationForm, val response: GetLoyaltyPointsResponse)
    : Realm.Transaction
{
    override fun execute(realm: Realm)
    {
        // Query all stored Transactions and clear them through the results
        realm.where(Transactions::class.java).findAll().deleteAllFromRealm()

        // The !! covers the whole safe-call chain, so a reply with no account or no transaction
        // list throws here. Realm then cancels the transaction, and the delete above is not kept.
        for (transaction in this.response.getAccount()?.getTransactions()!!)
        {
            realm.copyToRealm(transaction)
        }
        var card: LoyaltyCard? = realm.where(LoyaltyCard::class.java).findFirst()
        if (card == null)
        {
            card = LoyaltyCard()
        }
        card.ssn = this.owner.ssn.get()
        card.cardNumber = this.response.getAccount()?.getAccountReferenceId()
        card.ownerName = this.owner.ssn.get()
        card.accountId = this.response.getAccount()?.getAccountId()
        card.points = this.response.getAccount()?.getBalance()
        card.registered = true
        realm.copyToRealmOrUpdate(card)

        val user: User = realm.where(User::class.java).findFirst()!!
        user.registered = true
        realm.copyToRealmOrUpdate(user)
    }
}
