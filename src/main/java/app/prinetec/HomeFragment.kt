/*
 * Hosts a four-page ViewPager with icon tabs and decides which fragment sits on each page.
 * HomePagerAdapter supplies the pages: coffee and info start as plain Fragment placeholders and
 * are replaced on first tab selection, while the loyalty page is picked from the stored
 * LoyaltyCard and can be swapped by selectPage. Every swap follows one order: set pageMode, change
 * the fragment field, call notifyDataSetChanged, reset pageMode to NOTIFY_NONE, then setupTabs,
 * because getItemPosition and destroyItem read pageMode during the notify.
 */
package app.prinetec

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import io.realm.Realm
import kotlinx.android.synthetic.main.fragment_home.*
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard

open class HomeFragment : BaseFragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_home, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val pageAdapter = HomePagerAdapter(childFragmentManager)
		pagerAdapter = pageAdapter

		viewPager.adapter = pageAdapter
		// With four pages, a limit of 4 keeps every page alive, so scrolling does not tear pages
		// down.
		viewPager.offscreenPageLimit = 4
		setupTabs()

		// A LoyaltyCard row must exist, since findFirst()!! throws otherwise; an unregistered card
		// opens the pager on the loyalty page and stores FIRST_LAUNCH as false.
		Realm.getDefaultInstance().use { realm ->
			val card = realm.where(LoyaltyCard::class.java).findFirst()!!

			if (!card.registered) {
				viewPager.currentItem = 1
				val pref = context!!.getSharedPreferences("FIRST_LAUNCH", 0).edit()
				pref.putBoolean("FIRST_LAUNCH", false)
				pref.apply()
			}
		}

		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			// Reselecting a tab pops the back stack of that page's fragment until it is empty;
			// instantiateItem returns the fragment already held for the current position.
			override fun onTabReselected(tab: TabLayout.Tab?) {
				(pagerAdapter?.instantiateItem(viewPager, viewPager.currentItem) as BaseFragment).apply {
					while (childFragmentManager.backStackEntryCount > 0) {
						childFragmentManager.popBackStackImmediate()
					}
				}
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) {

			}

			override fun onTabSelected(tab: TabLayout.Tab?) {
				when (tab?.tag) {
					productsTabTag -> {
					}
					loyaltyTabTag -> {

					}
					coffeeTabTag -> {
						val adapt = pagerAdapter
						// The coffee page starts as a plain Fragment and is swapped for
						// PrineTecTabFragment on first selection. Later selections skip this
						// block.
						if (adapt?.coffeeFragment!!::class.java != PrineTecTabFragment::class.java) {
							adapt?.apply {
								pageMode = HomePagerAdapter.NOTIFY_ONLY_COFFEE
								coffeeFragment = PrineTecTabFragment()
								notifyDataSetChanged()
								pageMode = HomePagerAdapter.NOTIFY_NONE
							}
							// Tabs are rebuilt from the adapter after the change, so icons and
							// tags have to be set again. The page is set once this selection has
							// been dispatched, since the rebuild's pager listener moves it again.
							setupTabs()
							viewPager.post { viewPager.currentItem = 2 }
						}
					}
					infoTabTag -> {
						val adapt = pagerAdapter
						// Same one-time swap as the coffee tab, for InfoFragment at page 3.
						if (adapt?.infoFragment!!::class.java != InfoFragment::class.java) {
							adapt?.apply {
								pageMode = HomePagerAdapter.NOTIFY_ONLY_INFO
								infoFragment = InfoFragment()
								notifyDataSetChanged()
								pageMode = HomePagerAdapter.NOTIFY_NONE
							}
							setupTabs()
							viewPager.post { viewPager.currentItem = 3 }
						}
					}
					else -> {
					}
				}
			}

		})
	}

	class HomePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

		/**
		 * Each ONLY value equals the index of the page it affects (loyalty 1, coffee 2, info 3);
		 * NOTIFY_NONE is 9, outside 0..3, so it matches no page.
		 */
		companion object {
			const val NOTIFY_ONLY_COFFEE = 2
			const val NOTIFY_ONLY_INFO = 3
			const val NOTIFY_ONLY_LOYALTY = 1
			const val NOTIFY_NONE = 9
		}

		var pageMode: Int = NOTIFY_NONE
		var coffeeFragment: Fragment = Fragment()
		var infoFragment: Fragment = Fragment()
		var currentFragment: BaseFragment? = null

		var loyaltyFragment : BaseFragment?

		init {
			// Chosen once per adapter: a registered card gives LoyaltyCardTabFragment, otherwise
			// RegisterLoyaltyCardFragment.
			loyaltyFragment = Realm.getDefaultInstance().use { realm ->
				if (realm.where(LoyaltyCard::class.java).findFirst()!!.registered) {
					LoyaltyCardTabFragment()
				} else {
					RegisterLoyaltyCardFragment()
				}
			}
		}

		override fun getCount() = 4

		/**
		 * Position 0 gets a new ProductsTabFragment on each call; the others return the stored
		 * fields, so a page changes by replacing its field and forcing a rebuild.
		 */
		override fun getItem(position: Int): Fragment {
			return when (position) {
				0 -> ProductsTabFragment()
				1 -> loyaltyFragment!!
				2 -> coffeeFragment
				3 -> infoFragment
				else -> Fragment()
			}
		}

		// Pages are recreated only when the current page mode or loyalty page swap requires it.
		override fun getItemPosition(`object`: Any): Int {
			// In coffee or info mode every fragment reports POSITION_NONE, but destroyItem only
			// removes the page at index pageMode, so with pageMode 2 only the coffee page is
			// rebuilt.
			if (NOTIFY_ONLY_COFFEE == pageMode || NOTIFY_ONLY_INFO == pageMode) {
				if (`object` is Fragment)
					return POSITION_NONE
			}
			if (`object` is RegisterLoyaltyCardFragment && pageMode == NOTIFY_ONLY_LOYALTY) {
				return POSITION_NONE
			}
			if (`object` is SmsFragment && pageMode == NOTIFY_ONLY_LOYALTY) {
				return POSITION_NONE
			}
			// These checks ignore pageMode: a loyalty page is dropped whenever currentFragment is
			// of the other kind, such as a LoyaltyCardTabFragment after selectPage passed a
			// SmsFragment.
			if (`object` is LoyaltyCardTabFragment && currentFragment is SmsFragment) {
				return POSITION_NONE
			}
			if (`object` is SmsFragment && currentFragment is LoyaltyCardTabFragment) {
				return POSITION_NONE
			}
			if (`object` is LoyaltyCardTabFragment && currentFragment is RegisterLoyaltyCardFragment) {
				return POSITION_NONE
			}
			if (`object` is RegisterLoyaltyCardFragment && currentFragment is LoyaltyCardTabFragment) {
				return POSITION_NONE
			}
			return POSITION_UNCHANGED
		}

		// Only the page whose index matches the current page mode is destroyed.
		override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
			// Example: selectPage(fragment, 1) sets pageMode 1, so only position 1 reaches super;
			// under NOTIFY_NONE (9) no position does.
			if (position == pageMode) {
				super.destroyItem(container, position, `object`)
			}
		}
	}

	/**
	 * Back goes to the fragment on the current page and is always reported as handled, whatever
	 * that page returns.
	 */
	override fun onBackPressed(): Boolean {
		(pagerAdapter?.instantiateItem(viewPager, viewPager.currentItem) as BaseFragment).onBackPressed()
		return true
	}

	/**
	 * Only index 1 sets NOTIFY_ONLY_LOYALTY and installs fragment as the loyalty page; for other
	 * indexes pageMode stays NOTIFY_NONE during the notify, while currentFragment is still
	 * updated.
	 */
	open fun selectPage(fragment: BaseFragment, index: Int) {
		viewPager.currentItem = index
		pagerAdapter?.apply {
			currentFragment = fragment
			if(index == 1) {
				pageMode = HomePagerAdapter.NOTIFY_ONLY_LOYALTY
				loyaltyFragment = fragment
			}
			notifyDataSetChanged()
			pageMode = HomePagerAdapter.NOTIFY_NONE
		}
		setupTabs()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * Relies on page 0 holding the ProductsTabFragment that getItem creates for position 0.
	 */
	open fun refreshProducts() {
		((pagerAdapter?.instantiateItem(viewPager, 0)) as ProductsTabFragment).showStartupMessageIfNeeded()
	}

	/**
	 * setupWithViewPager recreates the tabs from the adapter, dropping icons and tags, so this has
	 * to run after each notifyDataSetChanged; onTabSelected switches on the tags set here.
	 */
	fun setupTabs() {
		tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
		tabLayout.setupWithViewPager(viewPager)
		tabLayout.getTabAt(0)?.setIcon(R.drawable.menu_coffee_states)
		tabLayout.getTabAt(1)?.setIcon(R.drawable.menu_card_states)
		tabLayout.getTabAt(2)?.setIcon(R.drawable.menu_map_states)
		tabLayout.getTabAt(3)?.setIcon(R.drawable.menu_other)
		tabLayout.getTabAt(0)?.tag = productsTabTag
		tabLayout.getTabAt(1)?.tag = loyaltyTabTag
		tabLayout.getTabAt(2)?.tag = coffeeTabTag
		tabLayout.getTabAt(3)?.tag = infoTabTag
	}

	open fun setTabsVisible(visible: Boolean) {
		if (visible) {
			tabLayout.visibility = View.VISIBLE
		} else {
			tabLayout.visibility = View.GONE
		}
	}

	/**
	 * Tags matched in onTabSelected, bound to tab indexes 0 to 3 in setupTabs.
	 */
	val productsTabTag = "PRODUCTS_TAB"
	val loyaltyTabTag = "LOYALTY_TAB"
	val coffeeTabTag = "COFFE_HOUSE_TAB"
	val infoTabTag = "INFO_TAB"

	open fun setPage(position : Int){
		 viewPager?.currentItem = position
	}

	override fun getFragmentTag()="HomeFragment"

	var pagerAdapter : HomePagerAdapter? = null
}
