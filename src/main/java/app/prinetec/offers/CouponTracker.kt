package app.prinetec.offers

import android.content.Context
import c.j.i_2
import app.realm.proxy.y
import io.realm.RealmQuery
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

class CouponTracker(val userCouponKey: String, val context: Context, val client: i.v) {

    val coupon = RealmQuery(y.G().apply { a() }, Coupon::class.java)
            .b("userCouponKey", userCouponKey).d()

    /**
     * A missing coupon counts as expired, as does any state other than LIVE.
     */
    var expired: i_2<Boolean> = i_2((coupon == null) || (coupon.state != Coupon.LIVE))

    /**
     * Zero until CouponActivationCallback sets it to 180,000 ms.
     */
    var timeoutMillis: Long = 0L

}
