/*
 * Builds a product detail screen from fragment arguments. onCreateView creates a ProductViewModel
 * from the product id, the image store and the HTTP client, then binds it. onViewCreated fills the
 * pager, indicator, WebView and distance text from that model, so it depends on onCreateView
 * having run first. Views come from a per-fragment cache that is emptied when the view is
 * destroyed. The find button hands the product's coordinates to the parent's GPS tab.
 */
package app.prinetec

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.ViewIds
import app.prinetec.offers.ProductViewModel
import app.ui.binding.FragmentPrineTecInfoBaseBinding
import app.imagecache.ProductImagePagerAdapter
import com.viewpagerindicator.CirclePageIndicator
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import tk.misalia.`is`.teogkaffi.view.NonSwipeableViewPager
import java.util.HashMap

/**
 * Shows one product's images, HTML body and distance. The find button passes the product's
 * coordinates to the GPS tab of the parent PrineTecTabFragment.
 */
class PrineTecInfoFragment : BaseFragment(), View.OnClickListener
{
    // Set in onCreateView. Later steps dereference it with !!, so they throw if it is still null.
    private var viewModel: ProductViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = DataBindingUtil.inflate<FragmentPrineTecInfoBaseBinding>(inflater, R.layout.fragment_coffee_house_info, container, false)
        val root = binding.root

        val key = arguments?.getString("key_product_id")!!
        viewModel = ProductViewModel(key, callback?.getImageStore()!!, context!!, (activity?.application as MainApplication).requireHttpClient())
        binding.setPrineTecViewModel(viewModel)

        return root
    }

    // Maps view ids to views found under the current root. It stays null until the first lookup.
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView()
    {
        super.onDestroyView()
        // The entries point into the destroyed view hierarchy, so they are dropped and looked up
        // again in the next view.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        val adapter = ProductImagePagerAdapter(viewModel?.product?.get()!!, callback?.getImageStore()!!, activity!!)
        (findCachedViewById(ViewIds.pager) as ViewPager).adapter = adapter

        // With zero or one image the indicator is hidden. With two or more it is attached to the
        // pager.
        if (viewModel?.product?.get()!!.images.size <= 1)
        {
            (findCachedViewById(ViewIds.pageIndicator) as CirclePageIndicator).visibility = View.GONE
        }
        else
        {
            (findCachedViewById(ViewIds.pageIndicator) as CirclePageIndicator).setViewPager(findCachedViewById(ViewIds.pager) as ViewPager)
        }

        (findCachedViewById(ViewIds.prineTecInfo) as WebView).settings.javaScriptEnabled = true
        (findCachedViewById(ViewIds.prineTecInfo) as WebView).loadDataWithBaseURL("file:///android_asset/", viewModel?.html, "text/html", "UTF-8", "")

        (findCachedViewById(ViewIds.distance) as TextView).text = arguments?.getString("key_distance", "")

        (findCachedViewById(ViewIds.backButton) as ImageButton).setOnClickListener(this)
        (findCachedViewById(ViewIds.findPrineTec) as Button).setOnClickListener(this)
    }

    override fun onClick(view: View?)
    {
        val id = view?.id
        when (id)
        {
            R.id.backButton ->
            {
                fragmentManager?.popBackStack()
            }
            R.id.findPrineTec ->
            {
                // This fragment is popped first, and then the parent is driven directly. Both
                // coordinates are read before the tab switch, and a null value throws at the !!.
                fragmentManager?.popBackStack()

                val parent = parentFragment as PrineTecTabFragment
                val longitude = viewModel?.longitude?.get()?.toDouble()!!
                val latitude = viewModel?.latitude?.get()?.toDouble()!!

                parent.switchToGpsTab()
                // instantiateItem at position 1 returns the pager's GPS page, the same index set
                // as currentItem below. It is cast to PrineTecGpsFragment so its camera can be
                // moved.
                val gpsFragment = parent.pagerAdapter?.instantiateItem(parent.requireView().findViewById<NonSwipeableViewPager>(ViewIds.viewPager), 1)
                (gpsFragment as PrineTecGpsFragment).moveCamera(
                    Location("").apply { this.longitude = longitude; this.latitude = latitude }
                )
                (parent.requireView().findViewById<NonSwipeableViewPager>(ViewIds.viewPager)).currentItem = 1
            }
        }
    }

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A cached null also triggers a new lookup, so ids that were not found earlier are
        // searched again. Before the view exists, null is returned and nothing is cached.
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun getFragmentTag(): String {
        return "PrineTecInfoFragment"
    }
}
