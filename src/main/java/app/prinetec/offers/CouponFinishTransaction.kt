/*
 * Sets the tracked coupon's state to Coupon.FINISHED, which Realm only allows inside a
 * transaction.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

class CouponFinishTransaction(private val tracker: CouponTracker) : Realm.Transaction {
    override fun execute(transactionRealm: Realm) {
        tracker.coupon.state = Coupon.FINISHED
    }
}
