/*
 * Image-download callback for a product row that shows or hides the row's background image; both
 * branches are skipped while the fragment is paused.
 */
package app.prinetec

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.databinding.ViewIds
import com.bumptech.glide.Glide
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback

/**
 * Shows a feed product's downloaded image; the host activity has already stored it.
 */
class ProductImageCallback(private val holder: ProductsTabFragment.ProductAdapter.ProductViewHolder) : ImageRequestCallback {
    /**
     * A failed download hides the background, so the row shows without an image.
     */
    override fun error() {
        if (!holder.fragment.isPaused) {
            holder.itemView.findViewById<ImageView>(ViewIds.productsBackground).visibility = View.GONE
        }
    }

    override fun ok(bitmap: Bitmap?) {
        if (!holder.fragment.isPaused) {
            val background = holder.itemView.findViewById<ImageView>(ViewIds.productsBackground)
            // Set visible here because an earlier error call on the same row view may have hidden
            // it.
            background.visibility = View.VISIBLE
            Glide.with(holder.fragment.context!!).load(bitmap).into(background)
        }
    }
}
