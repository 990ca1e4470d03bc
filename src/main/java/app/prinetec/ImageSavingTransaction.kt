package app.prinetec

import android.graphics.Bitmap
import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon
import java.io.ByteArrayOutputStream

class ImageSavingTransaction(private val bitmap: Bitmap?, private val couponKey: String?) : Realm.Transaction {

    override fun execute(realm: Realm) {

        val bytes = ByteArrayOutputStream()

        // PNG is lossless, so the quality value of 100 has no effect. A null bitmap leaves the
        // stream empty, so an empty array is stored.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bytes)

        // The bytes go to the Coupon with the given key. The !! throws when no such Coupon
        // exists.
        val coupon = realm.where(Coupon::class.java).equalTo("userCouponKey", couponKey).findFirst()!!
        coupon.imageBitmap = bytes.toByteArray()
        realm.copyToRealmOrUpdate(coupon)
    }

}
