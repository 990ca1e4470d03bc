/*
 * Keeps the home screen's state, read from the default Realm: the loyalty points, a detached list
 * of offer products and observable flags for offers, articles, coupons, refreshing and
 * registration. The constructor reads everything once. Later calls re-query: getArticles and
 * getCoupons also update a flag or coupon state as they go, and refreshProducts replaces the
 * product list. loadProductImages goes through a product list one index at a time, so at most one
 * image download is running at once. fetchCoupons calls the coupon service with the stored user
 * token, saves the coupons in a Realm transaction and calls back only when CouponSync.changed is
 * set.
 */
package app.prinetec.offers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import app.imagecache.ImageStore
import app.input.TagUtils
import androidx.databinding.ObservableField
import okhttp3.OkHttpClient
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import java.util.Observable
import java.util.regex.Pattern
import tk.misalia.`is`.teogkaffi.realmDb.Coupon
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.TokenRequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetCouponsRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetImageRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetCouponsResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class HomeViewModel(val context: Context, val imageStore: ImageStore, val client: OkHttpClient) : Observable() {

    /**
     * Every method shares this one Realm instance, and Realm instances are bound to the thread
     * that opened them, so the view model must be used on the thread that built it.
     */
    val realm = Realm.getDefaultInstance()!!

    /**
     * This is the first LoyaltyCard found at construction, or null if none is stored, and nothing
     * here reloads it.
     */
    var loyaltyCard: LoyaltyCard? = null
    /**
     * The points text is "0" when there is no card or the card has no points.
     */
    @JvmField var points: ObservableField<String>
    /**
     * The products are copies made with copyFromRealm, so they are detached and changing them does
     * not write to the database, ordered by updatedAtLong from oldest to newest.
     */
    var products: MutableList<TKShopifyProduct>
    /**
     * Only the constructor sets this, so refreshProducts does not update it.
     */
    @JvmField val hasOfferProducts: ObservableField<Boolean>
    /**
     * This stays false until getArticles runs.
     */
    @JvmField val hasArticles: ObservableField<Boolean>
    @JvmField val hasCoupons: ObservableField<Boolean>
    @JvmField val isRefreshing: ObservableField<Boolean>
    @JvmField val isRegistered: ObservableField<Boolean>


    init {
        loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()

        points = ObservableField((loyaltyCard?.points?.toString() ?: "0"))

        products = realm.copyFromRealm(
                realm.where(TKShopifyProduct::class.java)
                        .equalTo("pKey", "OfferProduct")
                        .sort("updatedAtLong", Sort.ASCENDING)
                        .findAll())

        hasOfferProducts = ObservableField(!products.isEmpty())

        this.hasArticles = ObservableField(false)

        // At start this counts the coupons not yet FINISHED, while fetchCoupons later sets it
        // from coupons in any state.
        hasCoupons = ObservableField(!realm.where(Coupon::class.java)
                .notEqualTo("state", Coupon.FINISHED)
                .findAll()
                .isEmpty())

        this.isRefreshing = ObservableField(false)

        // A User row must exist, or construction throws. A missing
        // flag counts as true, so registration alone decides.
        val initPreferences = context.getSharedPreferences("INIT_MESSAGE", Context.MODE_PRIVATE)
        isRegistered = ObservableField(
                initPreferences.getBoolean("INIT_MESSAGE", true)
                        && realm.where(User::class.java).findFirst()!!.registered
                )
    }

    /**
     * Returns the articles whose tags match the mobileapp pattern and sets hasArticles to match,
     * so calling it is also what makes the articles flag correct.
     */
    fun getArticles(): MutableList<TKShopifyArticle> {

        val taggedArticles = ArrayList<TKShopifyArticle>()

        val articles = realm.where(TKShopifyArticle::class.java).findAll()
        for (article in articles) {
            if (!TagUtils.TextUtils.isBlank(article.tags)) {
                val tags = article.tags
                // only articles tagged for the mobile app are shown
                val pattern = Pattern.compile("mobileapp_\\d*")
                val matcher = pattern.matcher(tags)
                if (matcher.find()) {
                    taggedArticles.add(article)
                }
            }
        }

        hasArticles.set(!taggedArticles.isEmpty())
        // The order comes entirely from TKShopifyArticle.compareTo.
        taggedArticles.sortWith(ArticleComparator.ARTICLE_COMPARATOR)
        return taggedArticles
    }

    private class ArticleComparator : Comparator<TKShopifyArticle> {
        override fun compare(article1: TKShopifyArticle, article2: TKShopifyArticle): Int {
            return article1.compareTo(article2)
        }
        companion object {
            val ARTICLE_COMPARATOR = ArticleComparator()
        }
    }

    /**
     * Returns the coupons that are not FINISHED, after first marking as FINISHED each ACTIVATED
     * coupon whose three minutes have passed, each in its own transaction.
     */
    fun getCoupons(): RealmResults<Coupon> {

        val coupons = realm.where(Coupon::class.java)
                .notEqualTo("state", Coupon.FINISHED)
                .findAll()

        for (coupon in coupons) {
            // Example: timeActivated 1,000,000 and now 1,180,000 gives 0, so the coupon finishes;
            // at now 1,179,999 it gives 1, so it stays. Coupons in other states are never expired
            // here.
            if (coupon.timeActivated + 180000 - System.currentTimeMillis() <= 0) { //hardcode 3min
                if (coupon.state == Coupon.ACTIVATED) {
                    realm.executeTransaction(CouponFinisher(coupon))
                }
            }
        }

        return coupons
    }

    /**
     * The coupon is a managed object of the realm, so its state can only change inside a
     * transaction on that realm.
     */
    private class CouponFinisher(private val coupon: Coupon) : Realm.Transaction {

        override fun execute(realm: Realm) {
            coupon.state = Coupon.FINISHED
        }
    }

    /**
     * Start with i = 0. Each step handles index i and then moves to i + 1, either at once or from
     * the download callback, and it stops when i reaches the list size. For example, with size 3
     * and i = 3, 2 >= 3 is false, so it ends. A failed download still moves on to the next
     * product.
     */
    fun loadProductImages(products: RealmList<TKShopifyProduct>, i: Int) {

        if (products.size - 1 >= i) {
            val product = products[i]
            val imageId = if(product!=null && product.image!=null) product.image!!.id else null
            // When the product or its image is null, imageId is null and the key becomes the
            // string "null".
            val key = imageId.toString()
            val image = imageStore.getPath(key)

            // A blank path means the image is not cached. Cached images skip straight to the next
            // index with no request.
            if (TagUtils.TextUtils.isBlank(image)) {
                val displayMetrics = DisplayMetrics()
                (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Half of the screen size is requested, so a 1080x1920 display asks for 540 by
                // 960.
                val height = displayMetrics.heightPixels / 2
                val width = displayMetrics.widthPixels / 2

                val request = GetImageRequest.Builder()
                        .height(height.toString())
                        .width(width.toString())
                        .src(if (product  != null  &&  product.image != null) product.image!!.src else null)
                        .build()

                WebService.asyncGetImageRequest(client, request, object : ImageRequestCallback {
                    override fun ok(bitmap: Bitmap?) {
                        this@HomeViewModel.imageStore.saveImage(key, bitmap, this@HomeViewModel.context, "OfferProduct")
                        this@HomeViewModel.loadProductImages(products, i + 1)
                    }

                    override fun error() {
                        this@HomeViewModel.loadProductImages(products, i + 1)
                    }
                })
            } else {
                this.loadProductImages(products, i + 1)
            }
        }
    }

    /**
     * This does nothing when the user is not registered, and then the callback is never called. A
     * missing User row throws at the !!.
     */
    fun fetchCoupons(context: Context, client: OkHttpClient, callback: LoadCallback) {

        val user = realm.where(User::class.java).findFirst()
        if (user!!.registered) {

            val request = GetCouponsRequest.Builder(user.token).build()
            val couponsCallback = object : CouponSync() {

                override fun ok(response: GetCouponsResponse?){
                    if (response != null && response.coupons != null) {

                        val currentTimeMillis = System.currentTimeMillis()
                        // The fetch time is saved when a coupon list arrives, even if nothing in
                        // it is new.
                        val couponPreferences = context.getSharedPreferences("COUPONS_FETCHED", Context.MODE_PRIVATE)
                        val editor = couponPreferences.edit()
                        editor.putLong("COUPONS_FETCHED", currentTimeMillis)
                        editor.apply()

                        val coupons = response.coupons
                        // Passing this callback lets the transaction set changed[0].
                        realm.executeTransaction(CouponSaveTransaction(this, coupons))

                        hasCoupons.set(
                                !realm.where(Coupon::class.java)
                                        .findAll()
                                        .isEmpty())

                        // When no coupon is new, or the response or its coupon list is null, the
                        // caller is not notified.
                        if (changed[0]) {
                            callback.onComplete()
                        }
                    }
                }

                // The retry runs the whole fetch again and queries the User again, so it uses
                // whatever token is stored at that moment.
                override fun refreshToken() {
                    this@HomeViewModel.fetchCoupons(context, client, callback)
                }

                override fun error(message: String?) {
                    callback.error(message)
                }
            }
            WebService.asyncTokenRequest(context, request,client, GetCouponsResponse::class.java, couponsCallback)
        }
    }

    /**
     * Re-reads and re-copies the offer products but leaves hasOfferProducts as it was.
     */
    fun refreshProducts() {
        products = realm.copyFromRealm(
                realm.where(TKShopifyProduct::class.java)
                        .equalTo("pKey", "OfferProduct")
                        .sort("updatedAtLong", Sort.ASCENDING)
                        .findAll())
    }

}

/**
 * The coupon fetch callback. CouponSaveTransaction sets changed[0] when it stores a coupon not seen
 * before.
 */
abstract class CouponSync : TokenRequestTCallback<GetCouponsResponse> {
    /**
     * A one-element array lets code outside set the flag through a val reference.
     */
    val changed = BooleanArray(1)
}
