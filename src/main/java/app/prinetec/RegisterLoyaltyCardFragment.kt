/*
 * Sign-up screen for a loyalty card whose register and alreadyRegistered buttons both open an
 * SmsFragment inside the fragmentContainer frame as a child fragment. Views are looked up through
 * findCachedView, which keeps each found view per id until the view is destroyed. Back presses go
 * to the child while its back stack has entries, otherwise the parent HomeFragment is sent to page
 * 0.
 */
package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.databinding.ViewIds
import tk.misalia.`is`.teogkaffi.R

class RegisterLoyaltyCardFragment : BaseFragment(), View.OnClickListener {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.fragment_register_loyalty_card, container, false)
  }

  private var viewCache: MutableMap<Int, View?>? = null
  /**
   * Last child shown from onClick; onBackPressed forwards to it while the child back stack is
   * non-empty.
   */
  var childFragment: BaseFragment? = null

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache?.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (findCachedView(ViewIds.register) as Button).setOnClickListener(this)
    (findCachedView(ViewIds.alreadyRegistered) as Button).setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      // A member who already has a card signs in the same way: the server restores the card by the
      // kennitala, or its number is connected on the next page.
      R.id.register, R.id.alreadyRegistered -> {
        // Each click makes a new SmsFragment, so two clicks leave two entries on the child back
        // stack.
        childFragment = SmsFragment()
        showChildFragment(childFragment!!)
      }
    }
  }

  /**
   * Returns false in both branches; the cast throws if the parent fragment is not a HomeFragment.
   */
  override fun onBackPressed(): Boolean {
    if (childFragmentManager.backStackEntryCount > 0) {
      childFragment?.onBackPressed()
    } else {
      val parent: HomeFragment = parentFragment as HomeFragment
      parent.setPage(0)
    }
    return false
  }

  fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = mutableMapOf()
    }

    var cachedView = viewCache?.get(id)
    // A null entry counts as a miss, so an id not in the layout is searched again on each call;
    // before the view exists it returns null without caching.
    if (cachedView == null) {
      val root = view ?: return null
      cachedView = root.findViewById<View>(id)
      viewCache?.put(id, cachedView)
    }
    return cachedView
  }

  override fun clearCachedViews() {
    viewCache?.clear()
  }

  override fun getFragmentTag(): String {
    return "RegisterLoyaltyCardFragment"
  }

  fun showChildFragment(fragment: BaseFragment) {
    val frameLayout: FrameLayout = findCachedView(ViewIds.fragmentContainer) as FrameLayout
    // The frame is made visible before the transaction so the child can be seen.
    frameLayout.visibility = View.VISIBLE

    // Only fragments other than SmsFragment get slide animations; both branches replace the
    // frame's content and push it on the back stack under its tag.
    if (fragment.javaClass != SmsFragment::class.java) {
      var fragmentManager = childFragmentManager
      var fragmentTransaction = fragmentManager.beginTransaction()
      fragmentTransaction.setCustomAnimations(
          R.anim.slide_in_right, R.anim.slide_out_left, // enter, exit
          R.anim.slide_in_left, R.anim.slide_out_right)  // popEnter, popExit
      val frameLayout = findCachedView(ViewIds.fragmentContainer) as FrameLayout
      fragmentTransaction.replace(frameLayout.id, fragment, fragment.getFragmentTag())
      fragmentTransaction.addToBackStack(fragment.getFragmentTag())
      fragmentTransaction.commit()
    } else {
      val fragmentManager = childFragmentManager
      val fragmentTransaction = fragmentManager.beginTransaction()
      val frameLayout = findCachedView(ViewIds.fragmentContainer) as FrameLayout
      fragmentTransaction.replace(frameLayout.id, fragment, fragment.getFragmentTag())
      fragmentTransaction.addToBackStack(fragment.getFragmentTag())
      fragmentTransaction.commit()
    }
  }
}
