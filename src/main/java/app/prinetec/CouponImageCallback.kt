/*
 * Image-download callback for a coupon row: on success it draws the bitmap into the row only if
 * the fragment is not paused, and it saves the bitmap under the coupon's userCouponKey either way.
 */
package app.prinetec

import android.graphics.Bitmap
import android.widget.ImageView
import app.databinding.ViewIds
import com.bumptech.glide.Glide
import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback

/**
 * Shows a coupon row's downloaded image and stores it on that coupon.
 */
class CouponImageCallback(private val holder: ProductsTabFragment.ProductAdapter.CouponViewHolder,
                          private val coupon: Coupon) : ImageRequestCallback {
    /**
     * A failed download leaves both the row and the stored coupon unchanged.
     */
    override fun error() {}

    override fun ok(bitmap: Bitmap?) {
        if (!holder.fragment.isPaused) {
            Glide.with(holder.fragment.context!!).load(bitmap).into(holder.itemView.findViewById<ImageView>(ViewIds.couponImage))
        }
        // The save runs even while paused, on a Realm that use closes once the transaction ends.
        Realm.getDefaultInstance().use { it.executeTransaction(ImageSavingTransaction(bitmap, coupon.userCouponKey)) }
    }
}
