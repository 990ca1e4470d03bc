/*
 * Opens a detail screen for a tapped product inside the tab fragment that hosts the list. On click
 * it packs the product id and the row's already formatted distance text into arguments for a new
 * PrineTecInfoFragment. It then shows the tab's fragment container and swaps the detail screen
 * into it with slide animations, recording the change on the child back stack.
 */
package app.prinetec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.databinding.ViewIds
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct

class PrineTecItemClickListener(
    val holder: PrineTecListFragment.PrineTecAdapter.PrineTecViewHolder,
    val product: TKShopifyProduct,
    val distance: String?
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Show info fragment
        val parent = holder.listFragment.parentFragment as PrineTecTabFragment
        val productId = product.getId()
        val arguments = Bundle()
        arguments.putString("key_product_id", productId)
        // The distance is null when the row had no location to measure from, and it is stored
        // under its key as null.
        arguments.putString("key_distance", distance)
        val fragment = PrineTecInfoFragment()
        fragment.arguments = arguments
        val fm = parent.childFragmentManager
        val backStackEntryCount = fm.backStackEntryCount
        // Nothing happens unless the tab's child back stack is empty, so a tap while a detail
        // screen is still stacked opens no second one.
        if (backStackEntryCount == 0) {
            val prineTecFragmentContainer = parent.requireView()
                    .findViewById<View>(ViewIds.coffeHouseFragmentContainer) as FrameLayout
            prineTecFragmentContainer.visibility = View.VISIBLE
            val fragmentTransaction = fm.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
            )
            val container = parent.requireView()
                    .findViewById<View>(ViewIds.coffeHouseFragmentContainer) as FrameLayout
            fragmentTransaction.replace(container.id, fragment, fragment.getFragmentTag())
            fragmentTransaction.addToBackStack(fragment.getFragmentTag())
            fragmentTransaction.commit()
        }
    }

}
