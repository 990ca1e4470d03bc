/*
 * Hosts the loyalty card screen: a points header above a two-page pager holding the card page and
 * the points page. onViewCreated wires the pager to the tab layout and opens a Realm instance. It
 * then shows the first LoyaltyCard's points and registers a listener that updates them, or defers
 * the update to onResume while paused. Tapping the points header switches to the second page. Back
 * press first collapses an expanded barcode on the card page by reusing that page's public state,
 * and otherwise asks the parent HomeFragment to show its first page.
 */
package app.prinetec

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding.ViewIds
import com.google.android.material.tabs.TabLayout
import io.realm.Realm
import io.realm.RealmChangeListener
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.view.NonSwipeableViewPager

class LoyaltyCardTabFragment : BaseFragment(), View.OnClickListener {

    private var pagerAdapter: LoyaltyCardPagerAdapter? = null
    private var loyaltyCard: LoyaltyCard? = null
    /**
     * The instance the card came from and the card's change listener, both released when the view
     * goes.
     */
    private var realm: Realm? = null
    private var pointsListener: RealmChangeListener<LoyaltyCard?>? = null
    /**
     * Set while paused by the points listener; onResume then rereads the card and clears it.
     */
    private var pendingPointsUpdate = false

    override fun getFragmentTag(): String {
        return "LoyaltyCardTabFragment"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_loyalty_card_tab, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before closing, since the card belongs to this Realm instance.
        pointsListener?.let { loyaltyCard?.removeChangeListener(it) }
        realm?.close()
    }

    override fun onResume() {
        super.onResume()
        if(pendingPointsUpdate) {
            pendingPointsUpdate = false
            // Reads through a short-lived default instance that use closes afterwards, not through
            // the retained card; a missing card or points value shows 0.
            Realm.getDefaultInstance().use { realm ->
                val card = realm.where(LoyaltyCard::class.java).findFirst()
                val loyaltyPointsView = requireView().findViewById<TextView>(ViewIds.loyaltyPoints)
                loyaltyPointsView.text = card?.points?.toString() ?: "0"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagerAdapter = LoyaltyCardPagerAdapter(childFragmentManager)
        requireView().findViewById<NonSwipeableViewPager>(ViewIds.viewPager).adapter = pagerAdapter
        // The transparent indicator hides the selected-tab underline.
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).setSelectedTabIndicatorColor(Color.TRANSPARENT)
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(requireView().findViewById(ViewIds.viewPager))
        val realm = Realm.getDefaultInstance()
        this.realm = realm
        loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()
        val loyaltyPointsView = requireView().findViewById<TextView>(ViewIds.loyaltyPoints)
        loyaltyPointsView.text = loyaltyCard?.points?.toString() ?: "0"

        // Same pattern as the card page: update now when not paused, otherwise mark the update as
        // pending.
        pointsListener = RealmChangeListener<LoyaltyCard?> { t ->
            if(!isPaused) {
                val pointsText = loyaltyCard?.points?.toString() ?: "0"
                requireView().findViewById<TextView>(ViewIds.loyaltyPoints).text = pointsText
            } else {
                pendingPointsUpdate = true
            }
        }
        loyaltyCard?.addChangeListener(pointsListener!!)
        requireView().findViewById<LinearLayout>(ViewIds.loyaltyPointsContainer).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.loyaltyPointsContainer -> {
                // Item 1 is the points page, per getItem.
                requireView().findViewById<NonSwipeableViewPager>(ViewIds.viewPager).currentItem = 1
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // View pager
        val viewPager: NonSwipeableViewPager = requireView().findViewById(ViewIds.viewPager)
        // instantiateItem with position 0 hands back the card page, reusing one the adapter has
        // already added.
        val cardFragment: LoyaltyCardTabCardFragment? = pagerAdapter?.instantiateItem(viewPager, 0) as LoyaltyCardTabCardFragment
        cardFragment?.let { cardFragment ->
            if(cardFragment.animating)  {
                cardFragment.animation?.cancel()
                cardFragment.requireView().findViewById<ImageView>(ViewIds.barcode).clearAnimation()
                cardFragment.animating = false
            }
            if(cardFragment.expanded) {
                cardFragment.expanded = false
                val barcodeHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardFragment.collapsedHeight,
                        cardFragment.resources.displayMetrics));
                val textHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                        cardFragment.resources.displayMetrics));
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barcodeHeight)
                params.setMargins(0, textHeight, 0, 0)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                cardFragment.requireView().findViewById<RelativeLayout>(ViewIds.barcodeContainer).layoutParams = params
                val windowsLayout = cardFragment.activity?.window?.attributes
                // Restores the brightness the card page saved on expansion.
                windowsLayout?.screenBrightness = cardFragment.savedBrightness!!
                cardFragment.activity?.window?.attributes = windowsLayout
                // Intercepted the back button when expanded barcode. Hide the expanded barcode only, do not exit from the tab
                return true
            }
        }

        (parentFragment as HomeFragment).setPage(0)
        // Back is consumed in both cases; when nothing was expanded, the parent's first page is
        // shown instead.
        return true
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and the
     * others stop at STARTED. This affects the isPaused checks in the page's change listener.
     */
    class LoyaltyCardPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Two pages, so getItem is asked only for positions 0 and 1.
         */
        override fun getCount(): Int = 2

        /**
         * Position 0 is the card page and position 1 the points page.
         */
        override fun getItem(position: Int): Fragment {
            return when(position) {
                0 -> LoyaltyCardTabCardFragment()
                1 -> LoyaltyCardTabPointsFragment()
                else -> Fragment()
            }
        }
    }
}
