/*
 * Looks up the stored Coupon by userCouponKey on the default Realm when constructed, and carries
 * an observable expired flag and a timeout.
 */
package app.prinetec.offers

import android.content.Context
import androidx.databinding.ObservableField
import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

class CouponTracker(val userCouponKey: String, val context: Context, val client: okhttp3.OkHttpClient) {

    val coupon = Realm.getDefaultInstance().where(Coupon::class.java)
            .equalTo("userCouponKey", userCouponKey).findFirst()

    /**
     * Starts true when no coupon matches or its state is not LIVE.
     */
    @JvmField var expired: ObservableField<Boolean> = ObservableField((coupon == null) || (coupon.state != Coupon.LIVE))

    var timeoutMillis: Long = 0L

}
