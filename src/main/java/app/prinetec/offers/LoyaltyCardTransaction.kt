package app.prinetec.offers

import app.realm.proxy.f0
import app.realm.proxy.k0
import io.realm.RealmQuery
import io.realm.internal.OsResults
import io.realm.internal.TableQuery
import io.realm.internal.core.DescriptorOrdering

import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.Transactions
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse

/**
 * Writes the response's account into the stored Transactions, LoyaltyCard and User, and marks the
 * card and user as registered.
 */
class LoyaltyCardTransaction(val owner: RegistrationForm, val response: GetLoyaltyPointsResponse)
    : f.c.y.a_2
{
    override fun a(realm: f.c.y)
    {
        // Query all stored Transactions and clear them through the results
        realm.a()
        val ordering = DescriptorOrdering()
        val query: TableQuery?
        if (!f0::class.java.isAssignableFrom(Transactions::class.java))
        {
            query = null
        }
        else
        {
            val table = realm.j.f(Transactions::class.java).c
            val nativeWhere = table.nativeWhere(table.b)
            query = TableQuery(table.c, table, nativeWhere)
        }
        realm.a()
        val action = f.c.q0.w.a_2.d
        val results = if (action.a != null) f.c.q0.r.e(realm.e, query, ordering, action)
            else OsResults.b(realm.e, query, ordering)
        val storedTransactions = k0(realm, results, Transactions::class.java)
        storedTransactions.b.a()
        val osResults = storedTransactions.e
        if (!osResults.f)
        {
            OsResults.nativeEvaluateQueryIfNeeded(osResults.b, false)
            osResults.notifyChangeListeners(0L)
        }
        storedTransactions.c()

        // Throws if the account or its transaction list is null, after the stored Transactions
        // were already handled above.
        for (transaction in this.response.getAccount()?.getTransactions()!!)
        {
            realm.N(transaction)
        }
        realm.a()
        var card: LoyaltyCard? = RealmQuery(realm, LoyaltyCard::class.java).d()
        if (card == null)
        {
            // With no stored card, a new one is created and filled the same way as an existing
            // one.
            card = LoyaltyCard()
        }
        card.ssn = this.owner.ssn.get()
        card.cardNumber = this.response.getAccount()?.getAccountReferenceId()
        card.ownerName = this.owner.ssn.get()
        card.accountId = this.response.getAccount()?.getAccountId()
        // These fields become null when getAccount() returns null, but the loop above would
        // already have thrown.
        card.points = this.response.getAccount()?.getBalance()
        card.registered = true
        realm.O(card)

        realm.a()
        // The !! throws if no User row exists, after the card changes above were made.
        val user: User = RealmQuery(realm, User::class.java).d()!!
        user.registered = true
        realm.O(user)
    }
}
