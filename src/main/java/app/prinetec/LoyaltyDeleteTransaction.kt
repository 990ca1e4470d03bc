package app.prinetec

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.Transactions

// Resets the stored loyalty card and removes all of its transactions from the captured realm. The
// card row stays, reset to the unregistered card the app creates at start, so that the screens
// holding it (and their change listeners) go on with a valid object
class LoyaltyDeleteTransaction(private val realm: Realm) : Realm.Transaction {
    /**
     * Uses the captured realm, not the argument; callers pass the same instance to both.
     */
    override fun execute(realm: Realm?) {
        this.realm.copyToRealmOrUpdate(LoyaltyCard())
        this.realm.where(Transactions::class.java).findAll().deleteAllFromRealm()
    }
}
