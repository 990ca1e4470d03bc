/*
 * On a tap, opens a coupon fragment in the owning fragment's child fragment manager. It shows the
 * container frame and passes the coupon's userCouponKey under "KEY_COUPON_KEY". Then it replaces
 * the container's content with slide animations and adds the change to the back stack.
 */
package app.prinetec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.databinding.ViewIds
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.Coupon

class CouponClickListener(
    private val holder: ProductsTabFragment.ProductAdapter.CouponViewHolder,
    private val coupon: Coupon
): View.OnClickListener {

    override fun onClick(v: View?) {
        val fm = holder.fragment.childFragmentManager
        // Only runs when the child back stack is empty, so a second tap while a fragment is
        // already stacked is ignored.
        if(fm.backStackEntryCount == 0) {
            val frameLayout = holder.fragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer)
            frameLayout.visibility = View.VISIBLE

            val bundle = Bundle()
            // The receiving fragment must read the key under this exact name.
            bundle.putString("KEY_COUPON_KEY", coupon.userCouponKey)

            val couponFragment = FreeCupFragment()
            couponFragment.arguments = bundle

            val ft = fm.beginTransaction()
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            val fragmentContainer = holder.fragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer)
            // Tag and back-stack name are "FreeCupFragment", so lookups by that tag in this child
            // manager find this coupon fragment.
            ft.replace(fragmentContainer.id, couponFragment, "FreeCupFragment")
            ft.addToBackStack("FreeCupFragment")
            ft.commit()
        }
    }
}
