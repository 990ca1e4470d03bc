package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

/**
 * Wraps another LoadCallback. On success it marks the coupon activated before passing success
 * on. Errors pass straight through.
 */
class CouponActivationCallback(val tracker: CouponTracker, private val callback: LoadCallback) : LoadCallback {

    override fun onComplete() {
        Realm.getDefaultInstance().executeTransaction(object : Realm.Transaction {
            override fun execute(transactionRealm: Realm) {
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
