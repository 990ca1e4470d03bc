package app.prinetec.offers

import app.realm.proxy.y
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

/**
 * Sets only the state. timeActivated keeps its value.
 */
class CouponFinishTransaction(private val tracker: CouponTracker) : y.a_2 {
    override fun a(transactionRealm: y) {
        tracker.coupon.state = Coupon.FINISHED
    }
}
