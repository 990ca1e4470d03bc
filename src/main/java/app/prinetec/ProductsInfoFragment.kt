/*
 * Shows one product's details. onCreateView reads the product id from arguments, builds a
 * ProductDescriptionViewModel and binds it. onViewCreated depends on that viewModel: it wires the
 * buttons, fills the image pager from the view model's product, and loads the view model's HTML
 * into a WebView. A click either pops this fragment, switches the home screen's pager to a
 * PrineTecTabFragment page, or pushes a web page fragment into the parent's container. The click
 * handlers expect a parent ProductsTabFragment, whose own parent is HomeFragment.
 */
package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.prinetec.offers.ProductDescriptionViewModel
import app.imagecache.ProductImagePagerAdapter
import app.databinding.ViewIds
import app.ui.binding.ProductDetailBaseBinding
import com.viewpagerindicator.CirclePageIndicator
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.view.NonSwipeableViewPager

class ProductsInfoFragment : BaseFragment(), View.OnClickListener {

    override fun getFragmentTag(): String {
        return "ProductsInfoFragment"
    }

    var viewModel: ProductDescriptionViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_products_info, container, false) as ProductDetailBaseBinding
        // The "key_product_id" argument is required; a missing bundle or key throws
        // NullPointerException here.
        val productId = arguments?.getString("key_product_id")!!
        viewModel = ProductDescriptionViewModel(productId)
        binding.setProductDetailViewModel(viewModel)
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIds.findNextPrineTec).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIds.viewInShop).setOnClickListener(this)

        // The product must already be loaded, and callback, its image store and activity must be
        // non-null, or !! throws.
        val product = viewModel?.product?.get()!!
        val adapter = ProductImagePagerAdapter(product, callback!!.getImageStore()!! ,
                activity!!)
        val pager = requireView().findViewById<ViewPager>(ViewIds.pager)
        pager.adapter = adapter

        val imageCount = product.images.size
        // With zero or one image the dots are hidden. With three images, for example, the
        // indicator is attached to the pager and follows its current page.
        if(imageCount <= 1) {
            val pageIndicator = requireView().findViewById<CirclePageIndicator>(ViewIds.pageIndicator)
            pageIndicator.visibility = View.GONE
        } else {
            requireView().findViewById<CirclePageIndicator>(ViewIds.pageIndicator).setViewPager(pager)
        }

        val infoWebView = requireView().findViewById<WebView>(ViewIds.productsInfo)
        val webSettings = infoWebView.settings
        // Relative references in the HTML resolve against the app's asset folder through baseUrl.
        webSettings?.javaScriptEnabled = true
        val baseUrl = "file:///android_asset/"
        infoWebView.loadDataWithBaseURL(baseUrl, viewModel?.html, "text/html", "UTF-8", "")
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when{
            id == R.id.backButton -> {
                fragmentManager?.popBackStack()
            }
            id == R.id.findNextPrineTec -> {
                // This fragment is popped first. The home pager's coffee slot is replaced only if
                // it is not already a PrineTecTabFragment.
                fragmentManager?.popBackStack()
                val productsTabFragment = parentFragment as ProductsTabFragment
                val homeFragment = productsTabFragment.parentFragment as HomeFragment
                val pagerAdapter = homeFragment.pagerAdapter
                val coffeeFragment = pagerAdapter!!.coffeeFragment
                if (coffeeFragment!!.javaClass != PrineTecTabFragment::class.java) {
                    if (pagerAdapter != null) {
                        // The page mode is NOTIFY_ONLY_COFFEE only for the single
                        // notifyDataSetChanged call and is reset to NOTIFY_NONE right after it.
                        pagerAdapter.pageMode = HomeFragment.HomePagerAdapter.NOTIFY_ONLY_COFFEE
                        pagerAdapter.coffeeFragment = PrineTecTabFragment()
                        pagerAdapter.notifyDataSetChanged()
                        pagerAdapter.pageMode = HomeFragment.HomePagerAdapter.NOTIFY_NONE
                    }
                    homeFragment.setupTabs()
                }
                val viewPager = homeFragment.requireView().findViewById<NonSwipeableViewPager>(ViewIds.viewPager)
                // Page 2 is selected whether or not the coffee fragment was replaced.
                viewPager.currentItem = 2
            }
            id == R.id.viewInShop -> {
                // Opens the product's shop page, built from its handle, in a WebPageFragment
                // placed in the parent's container, on the parent's child back stack.
                val productsTabFragment = parentFragment as ProductsTabFragment
                val url = getString(R.string.products_info_view_in_browser_url, viewModel!!.product.get()!!.getHandle())
                val fragmentViewGroup = productsTabFragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer)
                // The container is made visible before the transaction so the pushed page can be
                // seen.
                fragmentViewGroup.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString("key_url", url)
                val webPageFragment = WebPageFragment()
                webPageFragment.arguments = bundle
                val fragmentTransaction = productsTabFragment.childFragmentManager.beginTransaction()
                // The first two animations play when the page is pushed, and the last two play
                // when it is popped back.
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                fragmentTransaction.replace(productsTabFragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer).id,
                        webPageFragment, "WebPageFragment")
                // With this back stack entry, back returns from the web page to this fragment.
                fragmentTransaction.addToBackStack("WebPageFragment")
                fragmentTransaction.commit()
            }
        }
    }
}
