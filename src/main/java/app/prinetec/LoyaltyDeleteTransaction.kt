package app.prinetec

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.activity.MainActivity
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.Transactions

// Removes the stored loyalty card and all of its transactions from the captured realm, leaving
// the unregistered card row that the app keeps from its start
class LoyaltyDeleteTransaction(private val realm: Realm) : Realm.Transaction {
    /**
     * Uses the captured realm, not the argument; callers pass the same instance to both.
     */
    override fun execute(realm: Realm?) {
        this.realm.where(LoyaltyCard::class.java).findFirst()?.deleteFromRealm()
        this.realm.where(Transactions::class.java).findAll().deleteAllFromRealm()
        MainActivity.RealmInitializer.LOYALTY_CARD_INIT.execute(this.realm)
    }
}
