/*
 * Keeps a Realm catalogue of products with pKey "PrineTecProduct" in step with a web service, and
 * measures distances from the device to each product. fetchOffers downloads the list at most once
 * a day, saves it with SaveOffersTransaction and reloads the in-memory copy. It then starts two
 * independent chains that walk the list one request at a time: syncMetafields stores each
 * product's metafields and writes the daily timestamp when done, and loadImages caches missing
 * images. Both chains share the loading flag and the SyncCallback listener. Distances come from
 * each product's "lat" and "lng" metafields.
 */
package app.prinetec.offers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.util.DisplayMetrics
import app.imagecache.ImageStore
import androidx.databinding.ObservableField
import app.input.TagUtils
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import java.util.Observable
import org.json.JSONException
import org.json.JSONObject
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetadataResponse
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyOffersResponse
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetAllCoffeeHousesRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetCoffeeHouseMetafieldsRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetImageRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetOffersResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class PrineTecProducts(val context: Context, val imageStore: ImageStore, val client: okhttp3.OkHttpClient) : Observable() {

    /**
     * Receives fetchOffers results; the two synced callbacks come from separate chains and can
     * arrive in either order, and a fresh cache triggers only onImagesLoaded.
     */
    interface SyncCallback {
        fun error(errorMessage: String?)
        fun onImagesLoaded()
        fun onMetafieldsSynced()
    }

    /**
     * Every query and write in this class uses this one default Realm, which Realm confines to the
     * thread that opened it.
     */
    val realm: Realm = Realm.getDefaultInstance()!!

    /**
     * Detached copies sorted by title, so entries stay readable outside Realm and after later
     * deletions; reassigned after each save.
     */
    var products: MutableList<TKShopifyProduct> = realm.copyFromRealm(realm
            .where(TKShopifyProduct::class.java).equalTo("pKey", "PrineTecProduct")
            .sort("title", Sort.ASCENDING).findAll())

    /**
     * Goes false on a fetch error, on a fresh cache, or when loadImages reaches the end of the
     * list.
     */
    @JvmField val loading: ObservableField<Boolean> = ObservableField(true)

    fun fetchOffers(listener: PrineTecProducts.SyncCallback?) {
        val pref = context.getSharedPreferences("GET_LOCATIONS_NEW", Context.MODE_PRIVATE)
        // Reads 0 if never written, so the first call always fetches; for example, a fetch at time
        // T skips a call at T+23h while products are cached, but refetches at T+25h.
        val lastTimestamp = pref.getLong("GET_LOCATIONS_NEW", 0L)
        // Refetch at most once a day, unless nothing is cached yet
        if ((System.currentTimeMillis() > lastTimestamp + (1000 * 60 * 60 * 24)) || products.isEmpty()) {
            loading.set(true)
            val request: GetAllCoffeeHousesRequest = GetAllCoffeeHousesRequest.Builder().build()
            WebService.asyncTextRequest(client, request, object : RequestCallback<GetOffersResponse> {
                override fun error(errorMessage: String) {
                    listener?.error(errorMessage)
                    loading.set(false)
                }

                override fun ok(body: String?) {
                    try {
                        val jsonObject = JSONObject(body)
                        val response = TKShopifyOffersResponse.fromJson(jsonObject, "PrineTecProduct")
                        // A missing response or product list is handled like a failed request: the
                        // listener gets an empty message and loading turns false.
                        if (response == null || response.products == null) {
                            error("")
                            return
                        }

                        // The products field is reloaded after the save so it reflects both the
                        // added and the deleted rows.
                        realm.executeTransaction(SaveOffersTransaction(response))
                        products = realm.copyFromRealm(realm
                                .where(TKShopifyProduct::class.java).equalTo("pKey", "PrineTecProduct")
                                .sort("title", Sort.ASCENDING).findAll())

                        // The two chains run side by side, each starting at index 0 of the parsed
                        // product list.
                        syncMetafields(response.products, 0, listener)
                        loadImages(response.products, 0, listener)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A body that is not valid JSON is reported the same way as an empty
                        // response.
                        error("")
                    }
                }
            })
        } else {
            // The cache is fresh, so no request is sent and only onImagesLoaded is signalled.
            loading.set(false)
            listener?.onImagesLoaded()
        }
    }

    fun getProductDistance(product: TKShopifyProduct, context: Context): Float? {
        val offerLat: TKShopifyMetafield? = realm.where(TKShopifyMetafield::class.java)
                .equalTo("ownerId", product.id).equalTo("key", "lat").findFirst()

        val offerLng: TKShopifyMetafield? = realm.where(TKShopifyMetafield::class.java)
                .equalTo("ownerId", product.id).equalTo("key", "lng").findFirst()

        // A non-null location returns from inside the let block, so the trailing 0f only covers a
        // null location.
        getLastKnownLocation(context)?.let {
            return if (offerLat == null || offerLng == null) 0f else {
                val location = Location("")
                location.latitude = offerLat.value.toDouble()
                location.longitude = offerLng.value.toDouble()
                location.distanceTo(it)
            }
        }

        return 0f
    }

    fun getDistanceFromLocation(product: TKShopifyProduct, location: Location?): Float? {
        val offerLat: TKShopifyMetafield? = realm.where(TKShopifyMetafield::class.java)
                .equalTo("ownerId", product.id).equalTo("key", "lat").findFirst()

        val offerLng: TKShopifyMetafield? = realm.where(TKShopifyMetafield::class.java)
                .equalTo("ownerId", product.id).equalTo("key", "lng").findFirst()

        // Zero also stands for a null location or missing metafields, so it cannot be told apart
        // from a product at the same spot.
        return if (location == null || offerLat == null || offerLng == null) 0f else {
            val offerLocation = Location("")
            offerLocation.latitude = offerLat.value.toDouble()
            offerLocation.longitude = offerLng.value.toDouble()
            offerLocation.distanceTo(location)
        }
    }

    /**
     * Returns null without fine-location permission; otherwise returns the enabled provider's fix
     * with the smallest accuracy radius, so a 5 m fix beats a 30 m one.
     */
    fun getLastKnownLocation(context: Context): Location? {
        var mLocationManager: LocationManager? = null
        val fineLocation = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        if (fineLocation == PackageManager.PERMISSION_GRANTED) {
            mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = mLocationManager!!.getProviders(true)
            var bestLocation: Location? = null
            if (providers != null) {
                // Pick the most accurate last known location over all enabled providers
                for (provider in providers) {
                    // Providers with no cached fix are skipped.
                    val l = mLocationManager!!.getLastKnownLocation(provider) ?: continue
                    if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                        bestLocation = l
                    }
                }
            }

            return bestLocation
        }

        return null
    }

    /**
     * Each answer, good or bad, calls the method again for the next index, so requests run
     * strictly one after another and a failing product never stops the chain. Past the end, it
     * clears metafields that have no product, notifies the listener and writes the
     * GET_LOCATIONS_NEW timestamp that fetchOffers checks.
     */
    fun syncMetafields(products: RealmList<TKShopifyProduct>, startIndex: Int, listener: SyncCallback?) {
        var index: Int = startIndex
        if (products.size > index) {
            val product: TKShopifyProduct? = products[index]

            val getMetafieldsRequest: GetCoffeeHouseMetafieldsRequest = GetCoffeeHouseMetafieldsRequest.Builder()
                    .prinetecId(product?.id.toString()).build()
            WebService.asyncTextRequest(client, getMetafieldsRequest, object : RequestCallback<GetOffersResponse> {
                override fun error(errorMessage: String?) {
                    // ++index changes the captured local before the recursive call; each callback
                    // fires once, so the next call gets startIndex + 1.
                    syncMetafields(products, ++index, listener)
                }

                override fun ok(body: String?) {
                    val response = try {
                        TKShopifyMetadataResponse.fromJson(JSONObject(body))
                    } catch (e: JSONException) {
                        // An unparseable body counts as a failed request: the chain moves on.
                        e.printStackTrace()
                        null
                    }

                    realm.executeTransaction(object : Realm.Transaction {
                        override fun execute(transactionRealm: Realm) {
                            // A missing or empty metafield list leaves the stored metafields as
                            // they are.
                            if (response != null && response.metafields != null && response.metafields.size > 0) {
                                // The product comes from the parsed response, so the stored row is
                                // looked up by id before it is written.
                                val storedProduct = transactionRealm.where(TKShopifyProduct::class.java)
                                        .equalTo("id", product?.id)
                                        .findFirst()

                                if (storedProduct != null) {
                                    // Clearing and then adding replaces the whole list in the
                                    // order the response gives.
                                    storedProduct.metafields?.clear()
                                    storedProduct.metafields?.addAll(response.getMetafields())
                                }
                            }
                        }
                    })

                    syncMetafields(products, ++index, listener)
                }
            })
        } else {
            // The timestamp is written only here, after the last product has been handled.
            realm.executeTransaction(ClearMetafieldsTransaction)
            listener?.onMetafieldsSynced()
            val cTimestamp = System.currentTimeMillis()
            val pref = context.getSharedPreferences("GET_LOCATIONS_NEW", Context.MODE_PRIVATE)
                with(pref.edit()) {
                putLong("GET_LOCATIONS_NEW", cTimestamp)
                apply()
            }
        }
    }

    /**
     * A second sequential chain over the same list: an image already stored under its id is
     * skipped without a request, and both success and failure move on to the next index.
     */
    fun loadImages(products: List<TKShopifyProduct>, startIndex: Int, listener: SyncCallback?) {
        var index: Int = startIndex
        if (products.size > index) {
            val product: TKShopifyProduct = products[index]

            // A product without an image gives the key "null".
            val imageId = product.image?.id.toString()

            if (TagUtils.TextUtils.isBlank(imageStore.getPath(imageId))) {
                // The context must be an Activity, or the cast below throws; images are asked for
                // at half the screen size, so a 1080×1920 screen requests 540×960.
                val displayMetrics = DisplayMetrics()
                (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.heightPixels
                val width = displayMetrics.widthPixels

                val request = GetImageRequest.Builder()
                        .height((height / 2).toString())
                        .width((width / 2).toString())
                        .src(product.image?.src)
                        .build()

                WebService.asyncGetImageRequest(client, request, object : ImageRequestCallback {
                    override fun ok(bitmap: Bitmap) {
                        // Saved under the image id, which is what the getPath check above reads.
                        imageStore.saveImage(imageId, bitmap, context, "PrineTecProduct")
                        loadImages(products, ++index, listener)
                    }

                    override fun error() {
                        loadImages(products, ++index, listener)
                    }
                })
            } else {
                loadImages(products, ++index, listener)
            }
        } else {
            // The metafield chain may still be running when loading turns false.
            loading.set(false)
            listener?.onImagesLoaded()
        }
    }
}
