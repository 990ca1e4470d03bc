/*
 * Shows one scrolling feed of coupons, then articles, then offer products, built from a
 * HomeViewModel over Realm data and attached to the screen through data binding. onCreateView
 * creates the view model. onViewCreated attaches the adapter, the loyalty-point listener and the
 * startup message, then either reuses articles stored within the last 24 hours or requests them.
 * Either outcome calls loadProducts, which applies the same 24-hour rule to products. Loads that
 * finish while isPaused is set only raise a flag, and onResume then does the refresh.
 */
package app.prinetec

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.Sort
import java.io.File
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import app.ui.binding.FragmentProductsTabBaseBinding
import app.ui.binding.ArticleItemBaseBinding
import app.ui.binding.ItemFreeCupBinding
import app.ui.binding.ProductItemBaseBinding
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.realmDb.User
import app.imagecache.ImageStore
import app.input.TagUtils.TextUtils
import app.prinetec.offers.ArticleSyncCallback
import app.prinetec.offers.HomeViewModel
import app.prinetec.offers.LoadCallback
import app.prinetec.offers.ProductSyncCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetCouponImageRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetInformationRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetOffersRequest
import tk.misalia.`is`.teogkaffi.webUtil.WebService
import tk.misalia.`is`.teogkaffi.webUtil.WebServiceHelperClass

class ProductsTabFragment : BaseFragment(), View.OnClickListener {

    override fun getFragmentTag(): String = TAG

    /**
     * Set in onCreateView and null before it; the many !! reads below assume onCreateView has
     * already run.
     */
    private var viewModel: HomeViewModel? = null

    private var adapter: ProductAdapter? = null

    /**
     * Comes from the host callback; onCreateView unwraps it with !!, so the host must supply a
     * store.
     */
    private var imageStore: ImageStore? = null

    /**
     * Set by load callbacks that finish while the fragment is paused; onResume clears each flag
     * and performs the refresh it stands for.
     */
    private var needsProductsRefresh = false
    private var needsCouponsRefresh = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        imageStore = callback?.getImageStore()
        // A new view model is made each time the view is created; the cast throws if the
        // application is not a MainApplication.
        viewModel = HomeViewModel(context!!, imageStore!!, (activity?.application as MainApplication).requireHttpClient())
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_products_tab, container, false) as FragmentProductsTabBaseBinding
        binding.setStoreViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (needsProductsRefresh) {
            needsProductsRefresh = false
            // refreshArticles does not notify the adapter itself, so it must run before
            // setProducts, whose notifyDataSetChanged redraws both lists.
            adapter?.refreshArticles()
            viewModel?.refreshProducts()
            adapter?.setProducts(viewModel!!.products)
        }
        if (needsCouponsRefresh) {
            needsCouponsRefresh = false
            adapter?.refreshCoupons()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps the points text in step with the stored loyalty card; when the card or its points
        // are null the text is "0".
        viewModel?.loyaltyCard?.addChangeListener(object : RealmChangeListener<LoyaltyCard> {
            override fun onChange(loyaltyCard: LoyaltyCard?) {
                val text = viewModel!!.loyaltyCard?.points?.toString() ?: "0"
                viewModel!!.points.set(text)
            }
        })

        // The articles list must be mutable because refreshArticles clears it.
        adapter = ProductAdapter(viewModel?.products!!, viewModel?.getArticles()!!)

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
        recycler.adapter = adapter
        // The coupon list is live: a coupon used up on its page leaves it, so the rows are
        // counted again whenever a page over the feed opens or closes.
        childFragmentManager.addOnBackStackChangedListener { adapter?.refreshCoupons() }
        showStartupMessageIfNeeded()

        viewModel?.let { viewModel ->
            val loadCallback = object : LoadCallback {
                override fun onComplete() {
                    loadProducts(false)
                }

                override fun error(msgCode: String?) {
                    loadProducts(true)
                }
            }

            // Newest first by updatedAtLong; the same result is handed to ArticleSyncCallback when
            // a fetch is needed.
            val articlesResult = viewModel.realm.where(TKShopifyArticle::class.java).sort("updatedAtLong", Sort.DESCENDING).findAll()
            val articlePreferences = viewModel.context.getSharedPreferences("GET_ARTICLES_NEW", Context.MODE_PRIVATE)
            // Cached path: the stamp plus 86,400,000 ms (24 h) must be at or after now and at
            // least one article must be stored. For example, a stamp 23 hours old with 5 articles
            // skips the request, while one 25 hours old fetches again.
            if (articlePreferences.getLong("GET_ARTICLES_NEW", 0) + 24 * 60 * 60 * 1000 >= System.currentTimeMillis() && articlesResult.size != 0) {
                viewModel.isRefreshing.set(false)
                viewModel.hasArticles.set(true)
                // Signalling error routes into loadProducts(true), so a cached product list later
                // causes no second adapter refresh, since the adapter was built from those lists.
                loadCallback.error("")
            } else {
                viewModel.isRefreshing.set(true)
                val productsRequest = GetInformationRequest.Builder().build()
                // loadCallback is passed into ArticleSyncCallback together with the view model and
                // the article result.
                WebService.asyncTextRequest(viewModel.client, productsRequest, (ArticleSyncCallback(viewModel, articlesResult, loadCallback)))
            }
        }
        requireView().findViewById<View>(R.id.loyaltyPointsContainer).setOnClickListener(this)
        requireView().findViewById<View>(R.id.dismissStartupMessage).setOnClickListener(this)
    }

    /**
     * The loyalty container moves the parent HomeFragment to page 1, and the cast throws under any
     * other parent; the dismiss button clears isRegistered.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loyaltyPointsContainer -> {
                (parentFragment as HomeFragment).setPage(1)
            }
            R.id.dismissStartupMessage -> {
                viewModel?.isRegistered?.set(false)
            }
        }
    }

    /**
     * Pops a child page when one is open, otherwise sends the user to the home screen; false is
     * returned in both cases.
     */
    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            // Leave the app to the home screen
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        return false
    }

    fun showStartupMessageIfNeeded() {
        // Throws if no User row exists.
        val registered = Realm.getDefaultInstance().use { realm -> realm.where(User::class.java).findFirst()!!.registered }
        val couponPreferences = requireContext().getSharedPreferences("COUPONS_FETCHED", Context.MODE_PRIVATE)
        // Runs only for a registered user whose COUPONS_FETCHED stamp is more than 3,600,000 ms
        // (one hour) old.
        if (registered && System.currentTimeMillis() > couponPreferences.getLong("COUPONS_FETCHED", 0) + 3600000) {
            viewModel?.let {
                val initPreferences = requireContext().getSharedPreferences("INIT_MESSAGE", Context.MODE_PRIVATE)
                it.isRegistered?.set(initPreferences.getBoolean("INIT_MESSAGE", true))
            }
            val messagePreferences = requireContext().getSharedPreferences("INIT_MESSAGE", Context.MODE_PRIVATE)
            val editor = messagePreferences.edit()
            editor.putBoolean("INIT_MESSAGE", false)
            editor.apply()
            viewModel?.let {
                it.fetchCoupons(context!!, (activity?.application as MainApplication).requireHttpClient(), object : LoadCallback {
                    override fun onComplete() {
                        // When isPaused is set, the refresh is stored in needsCouponsRefresh and
                        // replayed by onResume.
                        if (!isPaused) {
                            adapter?.refreshCoupons()
                        } else {
                            needsCouponsRefresh = true
                        }
                    }

                    // A failed coupon fetch leaves the coupon rows as they were.
                    override fun error(msgCode: String?) {

                    }
                })
            }

        }
    }

    /**
     * withError is true when the article step took its cached path or failed. In that case a
     * product error, including the cached-product path, triggers no refresh, whereas onComplete
     * refreshes in every case.
     */
    private fun loadProducts(withError: Boolean) {
        val viewModel = viewModel ?: return
        val resultCallback = object : LoadCallback {
            override fun onComplete() {
                // Same deferral rule as for coupons: when isPaused is set, the refresh waits for
                // onResume via needsProductsRefresh.
                if (!isPaused) {
                    adapter?.refreshArticles()
                    this@ProductsTabFragment.viewModel?.refreshProducts()
                    adapter?.setProducts(this@ProductsTabFragment.viewModel!!.products)
                } else {
                    needsProductsRefresh = true
                }
            }

            override fun error(msgCode: String?) {
                if (!isPaused) {
                    if (!withError) {
                        adapter?.refreshArticles()
                        this@ProductsTabFragment.viewModel?.refreshProducts()
                        adapter?.setProducts(this@ProductsTabFragment.viewModel!!.products)
                    }
                } else {
                    if (!withError) {
                        needsProductsRefresh = true
                    }
                }
            }
        }
        val productPreferences = viewModel.context.getSharedPreferences("GET_PRODUCTS_NEW", Context.MODE_PRIVATE)
        // Same 24-hour rule with stamp GET_PRODUCTS_NEW; because this branch needs a non-empty
        // product list, hasOfferProducts is set to true here.
        if (productPreferences.getLong("GET_PRODUCTS_NEW", 0) + 24 * 60 * 60 * 1000 >= System.currentTimeMillis() && viewModel.products.size != 0) {
            viewModel.isRefreshing.set(false)
            viewModel.hasOfferProducts.set(!viewModel.products.isEmpty())
            resultCallback.error("")
        } else {
            viewModel.isRefreshing.set(true)
            val productsRequest = GetOffersRequest.Builder().build()
            // ProductSyncCallback gets resultCallback, so the completion above decides whether the
            // refresh runs now or waits for onResume.
            WebService.asyncTextRequest(viewModel.client, productsRequest, ProductSyncCallback(viewModel, resultCallback))
        }
    }


    /**
     * Rows are laid out as coupons, then articles, then products. With 2 coupons, 3 articles and 4
     * products there are 9 rows: 0–1 are coupons, 2–4 articles and 5–8 products. Row 6 maps to
     * product index 6−2−3 = 1.
     */
    inner class ProductAdapter(private var products: List<TKShopifyProduct>, private var articles:  MutableList<TKShopifyArticle>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Taken once at construction; only refreshCoupons reloads it.
         */
        private var coupons = viewModel!!.getCoupons()
        private val TYPE_PRODUCT = 1
        private val TYPE_ARTICLE = 2

        override fun getItemCount(): Int {
            return products.size + coupons.size + articles.size
        }

        override fun getItemViewType(position: Int): Int {
            // View type 0 marks coupon rows, which come before every article and product.
            if (coupons.size > position) return 0
            return if (articles.size + coupons.size > position) TYPE_ARTICLE else TYPE_PRODUCT

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val type = holder.itemViewType

            if (type == TYPE_ARTICLE) {
                val viewHolder = holder as ArticleViewHolder
                // Coupon rows come first, so the article index is the position minus the coupon
                // count.
                val article = articles[position-coupons.size]
                // binding variable id of the article
                viewHolder.binding.setVariable(1, article)
                viewHolder.binding.executePendingBindings()
                holder.itemView.findViewById<View>(R.id.articleContainer).setOnClickListener(ArticleOpenListener(viewHolder,article))

                val image = article?.image

                // Stored image bytes are shown at once. Otherwise the background is hidden and a
                // download starts only while not paused, so rows bound during a pause stay without
                // a background until they are bound again.
                if(article?.imageBytes != null) {
                    holder.itemView.findViewById<View>(R.id.articleBackground).visibility=View.VISIBLE
                    Glide.with(activity!!).load(article.imageBytes).into(holder.itemView.findViewById<ImageView>(R.id.articleBackground))
                }else{
                    if (!isPaused) {
                        holder.itemView.findViewById<View>(R.id.articleBackground).visibility=View.GONE
                        WebServiceHelperClass.getImage(image?.src, activity, (activity?.application as MainApplication).requireHttpClient(), ArticleImageCallback(viewHolder, this@ProductsTabFragment, article))
                    }
                }
            }else if (type == 0) {
                val viewHolder = holder as CouponViewHolder
                // Coupon rows start at position 0, so the position is the coupon index directly.
                val coupon = coupons[position]!!
                // binding variable id of the coupon
                viewHolder.binding.setVariable(2, coupon)
                viewHolder.binding.executePendingBindings()
                holder.itemView.findViewById<View>(R.id.freeCupContainer).setOnClickListener(CouponClickListener(viewHolder,coupon))
                // decodeByteArray returns null when the stored bytes are not a decodable image;
                // that case fetches the coupon's imageFront with the first user's token.
                var imageBitmap = BitmapFactory.decodeByteArray(coupon.imageBitmap,0,coupon.imageBitmap.size)
               if (imageBitmap != null) {
                    Glide.with(context!!).load(imageBitmap).into(holder.itemView.findViewById<ImageView>(R.id.couponImage))
                }else{
                    // The Realm instance is closed when the use block ends, while the image
                    // request continues on its own through CouponImageCallback.
                    Realm.getDefaultInstance().use { realm ->
                        val user = realm.where(User::class.java).findFirst()
                        WebService.asyncGetImageRequest((activity?.application as MainApplication).requireHttpClient(), GetCouponImageRequest.Builder(user?.token).guid(coupon.imageFront).build(), CouponImageCallback(viewHolder, coupon))
                    }
                }
            }else {
                val viewHolder = holder as ProductViewHolder
                // Product index is the position minus both the coupon and article counts.
                val product = products[position-coupons.size-articles.size]
                // binding variable id of the product
                viewHolder.binding.setVariable(3, product)
                viewHolder.binding.executePendingBindings()

                holder.itemView.findViewById<View>(R.id.productContainer).setOnClickListener(ProductClickListener(viewHolder, product))

                val image = product?.image
                // Images are looked up in the store by the image id as a string; a blank path
                // sends a download request through the host callback under the "OfferProduct"
                // label, but only while not paused.
                val imagePath = imageStore?.getPath(image?.id.toString())
                if (!TextUtils.isBlank(imagePath)) {
                    holder.itemView.findViewById<View>(R.id.productsBackground).visibility=View.VISIBLE
                    Glide.with(activity!!).load(Uri.fromFile(File(imagePath))).into(holder.itemView.findViewById<ImageView>(R.id.productsBackground))
                }else {
                    if (!isPaused) {
                        holder.itemView.findViewById<View>(R.id.productsBackground).visibility=View.GONE
                        callback?.downloadImage(image?.src, image?.id.toString(), "OfferProduct", ProductImageCallback(viewHolder))
                    }
                }
            }

        }

        /**
         * Maps each view type to its layout: 0 to the free-cup item, TYPE_ARTICLE to the article
         * item, and any other value to the product item.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_free_cup, parent, false) as ItemFreeCupBinding
                return CouponViewHolder(binding)
            }
            else if (viewType == TYPE_ARTICLE) {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_article, parent, false) as ArticleItemBaseBinding
                return ArticleViewHolder(binding)
            }else {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_products, parent, false) as ProductItemBaseBinding
                return ProductViewHolder(binding)
            }
        }

        /**
         * Re-queries the coupons and redraws every row, since the coupon count shifts the
         * positions of all articles and products.
         */
        fun refreshCoupons() {
            coupons = viewModel!!.getCoupons()
            notifyDataSetChanged()
        }

        /**
         * Clears the list currently held and then replaces it with a fresh one from the view
         * model; there is no notify here, so callers follow with setProducts.
         */
        fun refreshArticles() {
            this.articles.clear()
            this.articles = viewModel?.getArticles()!!
        }

        /**
         * Replaces the product list and redraws every row.
         */
        fun setProducts(products: List<TKShopifyProduct>) {
            this.products = products
            notifyDataSetChanged()
        }

        /**
         * Each holder type exposes the enclosing fragment through its fragment property.
         */
        inner class ProductViewHolder(val binding: ProductItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
            val fragment get() = this@ProductsTabFragment
        }
        inner class CouponViewHolder(val binding: ItemFreeCupBinding) : RecyclerView.ViewHolder(binding.root) {
            val fragment get() = this@ProductsTabFragment
        }
        inner class ArticleViewHolder(val binding: ArticleItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
            val fragment get() = this@ProductsTabFragment
        }


    }


    companion object {
        /**
         * Returned by getFragmentTag.
         */
        private val TAG = "ProductsTabFragment"
    }

}
