/*
 * Opens a product page on tap: the feed fragment's child manager pushes a product page into its
 * container with slide animations, and the transaction goes on the back stack so the page can be
 * left again by popping it.
 */
package app.prinetec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.databinding.ViewIds
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct

/**
 * Opens a feed product's page in the feed's container, as ArticleOpenListener does for articles.
 */
class ProductClickListener(private val holder: ProductsTabFragment.ProductAdapter.ProductViewHolder,
                           private val product: TKShopifyProduct?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fm = holder.fragment.childFragmentManager
        // A page opens only when the back stack is empty, so a tap while a product page is already
        // shown does nothing.
        if (fm.backStackEntryCount == 0) {
            // The container is made visible before the page is placed in it.
            val fragmentContainer = holder.fragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer)
            fragmentContainer.visibility = View.VISIBLE

            val bundle = Bundle()
            // The !! throws when the listener was built with a null product.
            bundle.putString("key_product_id", product!!.id)

            val productFragment = ProductsInfoFragment()
            productFragment.arguments = bundle

            val ft = fm.beginTransaction()
            // The page slides in from the right when it opens, and the feed slides back from the
            // left when the entry is popped.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            ft.replace(fragmentContainer.id, productFragment, "ProductsInfoFragment")
            // Recording the entry lets a pop restore the feed, and it makes the count check above
            // block further taps.
            ft.addToBackStack("ProductsInfoFragment")
            ft.commit()
        }
    }
}
