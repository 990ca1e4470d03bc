/*
 * Hosts a two-page pager in which page 0 lists places and page 1 is a map page. The map page
 * starts as a blank Fragment, is swapped for a PrineTecGpsFragment when the map tab is selected,
 * and is swapped back when that tab is left. Between onResume and onPause it takes GPS and network
 * location updates and re-sorts the list fragment's products by distance; if that fragment is
 * paused, it sets the fragment's pendingSort instead. It also shows the points of the first stored
 * LoyaltyCard and keeps them current through a Realm change listener, deferring updates that
 * arrive while paused to onResume.
 */
package app.prinetec

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import io.realm.Realm
import io.realm.RealmChangeListener
import java.util.Collections
import kotlinx.android.synthetic.main.fragment_coffee_house_tab.*
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard

class PrineTecTabFragment : BaseFragment(), View.OnClickListener, LocationListener {
    /**
     * Tab tags let the tab listener tell the map tab from the list tab; they must be set again
     * after every setupWithViewPager.
     */
    private val listTabTag = "COFFE_HOUSES"
    private val mapTabTag = "GPS"
    /**
     * Created in onViewCreated, so it is null before then, and the methods that dereference it
     * with !! must only run after the view exists.
     */
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Assigned in onViewCreated; the ?. calls in onPause and onResume do nothing while it is still
     * null.
     */
    private var locationManager: LocationManager? = null
    /**
     * The first LoyaltyCard row, or null when none is stored; in that case the points label text
     * is set to null.
     */
    private var loyaltyCard: LoyaltyCard? = null
    /**
     * The instance the card came from and the card's change listener, both released when the view
     * goes.
     */
    private var realm: Realm? = null
    private var cardListener: RealmChangeListener<LoyaltyCard>? = null
    /**
     * Set by the change listener while paused and cleared in onResume after the label is
     * refreshed.
     */
    private var loyaltyChanged = false
    /**
     * When set, the next onResume moves the pager to the map page once and then clears the flag.
     */
    var pendingGpsTab = false
    /**
     * Records a marker reload asked for while the map page was blank, so switchToGpsTab can run it
     * once a PrineTecGpsFragment is in place.
     */
    private var markersPending = false

    override fun getFragmentTag() = "PrineTecTabFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coffee_house_tab, container, false)
    }

    override fun onPause() {
        super.onPause()

        // Location callbacks only arrive while the fragment is resumed; onResume registers them
        // again.
        locationManager?.removeUpdates(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed from the card before the Realm it belongs to is closed.
        cardListener?.let { loyaltyCard?.removeChangeListener(it) }
        realm?.close()
    }

    /**
     * Providers being enabled or disabled are ignored; only status and location changes drive
     * sorting.
     */
    override fun onProviderDisabled(provider: String?) {

    }

    override fun onProviderEnabled(provider: String?) {

    }

    /**
     * instantiateItem on an existing page returns that page's fragment rather than creating a new
     * one, so the markers load on the map already shown.
     */
    fun refreshGpsTab() {
        if (pagerAdapter?.currentFragment!!.javaClass == PrineTecGpsFragment::class.java) {
            (pagerAdapter?.instantiateItem(viewPager, 1) as PrineTecGpsFragment).loadMetafieldMarkers()
        }
        else {
            markersPending = true
        }
    }

    fun switchToGpsTab() {
        if (pagerAdapter?.currentFragment!!.javaClass != PrineTecGpsFragment::class.java) {
            // replaceCurrentFragment makes the pager drop the blank page and ask getItem(1) again,
            // which now returns the new PrineTecGpsFragment.
            pagerAdapter?.replaceCurrentFragment(PrineTecGpsFragment())

            if (markersPending) {
                // currentFragment is now a PrineTecGpsFragment, so refreshGpsTab loads the markers
                // instead of flagging them again.
                refreshGpsTab()
            }

            tabLayout.getTabAt(0)?.setText(getString(R.string.coffee_house_list_tab))
            tabLayout.getTabAt(0)?.tag = listTabTag

            tabLayout.getTabAt(1)?.setText(getString(R.string.coffee_house_map_tab))
            tabLayout.getTabAt(1)?.tag = mapTabTag

            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
            // setupWithViewPager rebuilds the tabs from the adapter, which supplies no titles, so
            // text and tags are set again right after it.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.getTabAt(0)?.setText(getString(R.string.coffee_house_list_tab))
            tabLayout.getTabAt(0)?.tag = listTabTag

            tabLayout.getTabAt(1)?.setText(getString(R.string.coffee_house_map_tab))
            tabLayout.getTabAt(1)?.tag = mapTabTag

            // Only the map tab is made to wrap its content; the list tab keeps its weighted width.
            fixTabWidth(tabLayout, 1)

            // Shows the map page after the swap.
            viewPager.currentItem = 1
        }
    }

    /**
     * Reaches into the TabLayout's first child, the strip of tab views, and makes the tab at
     * position wrap its content instead of sharing width by weight; the casts assume both views
     * are LinearLayouts.
     */
    fun fixTabWidth(tabLayout: TabLayout, position: Int) {
        val slidingTabs = tabLayout.getChildAt(0) as LinearLayout
        val child = slidingTabs.getChildAt(position) as LinearLayout
        val layoutParams = child.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0f
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        child.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()

        if (pendingGpsTab) {
            viewPager.currentItem = 1

            pendingGpsTab = false
        }

        // Both providers report to this fragment with no minimum time and a 10 m minimum distance,
        // so whichever gets a fix first triggers a re-sort.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 10f, this)
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 10f, this)
        }

        // Applies a points change that the listener deferred while the fragment was paused.
        if (loyaltyChanged) {
            loyaltyChanged = false

            loyaltyPoints.text = loyaltyCard?.points?.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        viewPager.adapter = pagerAdapter

        //Get rid of Selected Tab Indicator
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        tabLayout.setTabTextColors(resources.getColor(R.color.lightGray), resources.getColor(R.color.darkBrown))
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.getTabAt(0)?.setText(getString(R.string.coffee_house_list_tab))
        tabLayout.getTabAt(0)?.tag = listTabTag

        tabLayout.getTabAt(1)?.setText(getString(R.string.coffee_house_map_tab))
        tabLayout.getTabAt(1)?.tag = mapTabTag

        fixTabWidth(tabLayout, 1)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Leaving the map tab while it holds a PrineTecGpsFragment swaps the blank
                // Fragment back in, so the map page is torn down off-screen.
                if (tab?.tag == mapTabTag) {
                    if (pagerAdapter?.currentFragment!!.javaClass == PrineTecGpsFragment::class.java) {
                        pagerAdapter?.replaceCurrentFragment(Fragment())


                        tabLayout.getTabAt(0)?.setText(getString(R.string.coffee_house_list_tab))
                        tabLayout.getTabAt(0)?.tag = listTabTag

                        tabLayout.getTabAt(1)?.setText(getString(R.string.coffee_house_map_tab))
                        tabLayout.getTabAt(1)?.tag = mapTabTag

                        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
                        // Text colours are reset along with the indicator, as in onViewCreated,
                        // because the tabs are rebuilt.
                        tabLayout.setTabTextColors(resources.getColor(R.color.lightGray), resources.getColor(R.color.darkBrown))
                        tabLayout.setupWithViewPager(viewPager)
                        tabLayout.getTabAt(0)?.setText(getString(R.string.coffee_house_list_tab))
                        tabLayout.getTabAt(0)?.tag = listTabTag

                        tabLayout.getTabAt(1)?.setText(getString(R.string.coffee_house_map_tab))
                        tabLayout.getTabAt(1)?.tag = mapTabTag

                        fixTabWidth(tabLayout, 1)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.tag == mapTabTag) {
                    // Selecting the map tab swaps in the map page.
                    switchToGpsTab()
                }
            }
        })

        // The instance is kept so onDestroyView can close it after detaching the listener.
        val realm = Realm.getDefaultInstance()
        this.realm = realm
        loyaltyCard = realm.where(LoyaltyCard::class.java)?.findFirst()
        loyaltyPoints.text = loyaltyCard?.points?.toString()
        // While isPaused is false the points label is updated at once; otherwise loyaltyChanged
        // defers it to onResume.
        cardListener = RealmChangeListener<LoyaltyCard> {
            if (!isPaused) {
                loyaltyPoints.text = loyaltyCard?.points?.toString()
            }
            else {
                loyaltyChanged = true
            }
        }
        // The listener is attached only when a card exists; cardListener was assigned just above,
        // so the !! holds.
        loyaltyCard?.addChangeListener(cardListener!!)

        loyaltyPointsContainer.setOnClickListener(this)

        // Request code 1 is the one onRequestPermissionsResult acts on.
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1
            )
        }
    }

    /**
     * Once granted, registers the same updates as onResume. If the map page already holds a
     * PrineTecGpsFragment, it runs onMapReady again with that fragment's existing googleMap, which
     * must already be set, and calls moveToLastKnownLocation.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            context!!,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) {
                        if (locationManager != null) {
                            locationManager?.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                0,
                                10f,
                                this
                            )
                            locationManager?.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                0,
                                10f,
                                this
                            )

                            if (pagerAdapter?.currentFragment!!.javaClass == PrineTecGpsFragment::class.java) {
                                val prineTecGpsFragment =
                                    pagerAdapter?.instantiateItem(viewPager, 1) as PrineTecGpsFragment
                                prineTecGpsFragment.onMapReady(prineTecGpsFragment.googleMap!!)
                                prineTecGpsFragment.moveToLastKnownLocation()
                            }
                        }
                    }
                }
                return
            }

            else -> {
                // Ignore all other requests.
            }
        }
    }

    /**
     * Tapping the points container asks the parent, which must be a HomeFragment, to show its page
     * 1.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.loyaltyPointsContainer -> {
                (parentFragment as HomeFragment).setPage(1)
            }
        }
    }

    /**
     * The list sort and the map check sit in separate try blocks, so an exception in the first,
     * such as a failed cast, is printed and the second still runs.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        try {
            val coffeeHousesListFragment =
                pagerAdapter?.instantiateItem(viewPager, 0) as PrineTecListFragment
            // Only an AVAILABLE status re-sorts the list; while the list fragment is paused,
            // pendingSort defers the sort to it.
            if (status == LocationProvider.AVAILABLE) {
                if (coffeeHousesListFragment.isPaused == true) {
                    coffeeHousesListFragment.pendingSort = true
                }
                else {
                    // Sorts the products in place with no new location, then redraws the list.
                    Collections.sort(
                        coffeeHousesListFragment.viewModel!!.products,
                        ProductLastKnownDistanceComparator(coffeeHousesListFragment)
                    )
                    coffeeHousesListFragment.adapter?.notifyDataSetChanged()
                }
            }
        }
        catch (exception: Exception) {
            exception.printStackTrace()
        }

        try {
            if (pagerAdapter?.currentFragment!!.javaClass == PrineTecGpsFragment::class.java) {
                val gpsFragment =
                    pagerAdapter?.instantiateItem(viewPager, 1) as PrineTecGpsFragment
            }
        }
        catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Each new fix re-sorts the list fragment's products by distance from it. A null viewModel or
     * product list skips the sort but still notifies the adapter. A paused list gets pendingSort
     * instead.
     */
    override fun onLocationChanged(location: Location) {
        try {
            val coffeeHousesListFragment =
                pagerAdapter?.instantiateItem(viewPager, 0) as PrineTecListFragment
            if (!coffeeHousesListFragment.isPaused) {
                coffeeHousesListFragment.viewModel?.products?.let {
                    Collections.sort(it,
                        ProductDistanceComparator(
                            coffeeHousesListFragment,
                            location
                        )
                    )
                }
                coffeeHousesListFragment.adapter?.notifyDataSetChanged()
            } else {
                coffeeHousesListFragment.pendingSort = true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Pops the child back stack if it has entries, otherwise asks the parent HomeFragment for page
     * 0; returns false in both cases.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
        else {
            (parentFragment as HomeFragment).setPage(0)
        }

        return false
    }

    /**
     * Map page (position 1) is swapped between a blank Fragment and a PrineTecGpsFragment; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED. A state
     * adapter removes a destroyed page, so getItem is asked again (a plain one re-attaches it).
     */
    class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val listPagerPosition = 0
        private val mapPagerPosition = 1
        /**
         * What getItem returns for the map page, and what callers compare against
         * PrineTecGpsFragment to know which map page is showing.
         */
        var currentFragment: Fragment = Fragment()

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            when(position) {
                listPagerPosition -> {
                    return PrineTecListFragment()
                }
                mapPagerPosition -> {
                    return currentFragment
                }
                else -> {
                    // Never reached while getCount is 2.
                    return Fragment()
                }
            }
        }

        /**
         * unlockPage(1) makes getItemPosition return POSITION_NONE during notifyDataSetChanged,
         * but destroyItem then acts only on position 1, so the list page is kept. lockPage(9) then
         * sets page to a value no position matches, so later updates keep both pages.
         */
        fun replaceCurrentFragment(fragment: Fragment) {
            unlockPage(mapPagerPosition)

            currentFragment = fragment

            notifyDataSetChanged()

            lockPage(9)
        }

        /**
         * Holds the one position destroyItem may remove and, when it is 1, makes getItemPosition
         * report every page as changed; 9 matches no page.
         */
        private var page = 9

        /**
         * lockPage and unlockPage both just store position in page.
         */
        fun lockPage(position: Int) {
            page = position
        }

        fun unlockPage(position: Int) {
            page = position
        }

        /**
         * The object is not inspected, so while page is 1 every page is reported as POSITION_NONE.
         */
        override fun getItemPosition(`object`: Any): Int {
            if (page == 1) {
                return POSITION_NONE
            }
            else {
                return POSITION_UNCHANGED
            }
        }

        /**
         * Destroys a page only when its position equals page. With page at 9, swiping away never
         * destroys either page, so both fragments stay held.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (position == page) {
                super.destroyItem(container, position, `object`)
            }
        }
    }
}
