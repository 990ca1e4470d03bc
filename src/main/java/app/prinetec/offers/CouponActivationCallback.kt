package app.prinetec.offers

import app.realm.proxy.y
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

/**
 * Wraps another LoadCallback. On success it marks the coupon activated before passing success
 * on. Errors pass straight through.
 */
class CouponActivationCallback(val tracker: CouponTracker, private val callback: LoadCallback) : LoadCallback {

    override fun onComplete() {
        y.G().D(object : y.a_2 {
            override fun a(transactionRealm: y) {
                tracker.coupon.state = Coupon.ACTIVATED
                tracker.coupon.timeActivated = System.currentTimeMillis()
            }
        })
        tracker.expired.set(true)
        // 180 * 1000 ms is 3 minutes.
        tracker.timeoutMillis = 180 * 1000L
        callback.onComplete()
    }

    override fun error(errorMessage: String?) {
        callback.error(errorMessage)
    }
}
