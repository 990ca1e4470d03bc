package app.prinetec

import android.graphics.Bitmap
import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon
import java.io.ByteArrayOutputStream

class ImageSavingTransaction(private val bitmap: Bitmap?) : Realm.Transaction {

    override fun execute(realm: Realm) {

        val bytes = ByteArrayOutputStream()

        // PNG is lossless, so the quality value of 100 has no effect. A null bitmap leaves the
        // stream empty, so an empty array is stored.
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bytes)

        val defaultRealm = Realm.getDefaultInstance()
        // The bytes go to the first Coupon found in the default Realm. The !! throws when no
        // Coupon exists.
        val coupon = defaultRealm.where(Coupon::class.java).findFirst()!! as Coupon
        coupon.imageBitmap = bytes.toByteArray()
        realm.copyToRealmOrUpdate(coupon)
    }

}
