/*
 * Builds one ViewPager page per product image. Each image is shown from a local file when the
 * image store has a path for its id; otherwise the hosting activity is asked to download it, and
 * the bitmap is shown when the callback fires. instantiateItem inflates a page, adds it to the
 * container and returns the page view itself as its key, which isViewFromObject compares against
 * and destroyItem removes.
 */
package app.imagecache

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ViewIds
import app.input.TagUtils
import com.bumptech.glide.Glide
import images.loader.ImageLoaderHost
import java.io.File
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback

class ProductImagePagerAdapter(private val product: TKShopifyProduct, private val imageStore: ImageStore,
                               private val context: Activity) : PagerAdapter() {

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return product.images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.item_sliding_images, container, false)

        val path = imageStore.getPath(product.images[position]?.id.toString())
        // A non-blank path means the image is already stored on disk. A blank path goes to the
        // download branch, whose cast throws ClassCastException unless the activity implements
        // ImageLoaderHost.
        if (!TagUtils.TextUtils.isBlank(path)) {
            val uri = Uri.fromFile(File(path))
            Glide.with(context).load(uri).into(imageLayout.findViewById<ImageView>(ViewIds.image))
        } else {
            (context as ImageLoaderHost).downloadImage(product.images[position]?.src, product.images[position]?.id.toString(), product.getpKey(), object : ImageRequestCallback {
                // The bitmap arrives asynchronously, so it is loaded into the layout captured when
                // this page was built.
                override fun ok(bitmap: Bitmap?) {
                    Glide.with(context).load(bitmap).into(imageLayout.findViewById<ImageView>(ViewIds.image))
                }

                override fun error() {
                    // Failures are ignored.
                }

            })
        }

        container.addView(imageLayout)
        return imageLayout
    }

    /**
     * Identity holds because instantiateItem returns the inflated page as its own key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
