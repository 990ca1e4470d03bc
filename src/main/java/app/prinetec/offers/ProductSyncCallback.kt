/*
 * Applies an offers response to the stored products keyed "OfferProduct" in one Realm transaction:
 * fetched products are upserted and stored offer products missing from the response are deleted.
 * Failure paths report to the callback, stop refreshing, and set hasOfferProducts from the view
 * model's current product list. Success also saves a sync time and starts loading the product
 * images.
 */
package app.prinetec.offers

import android.content.Context
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyOffersResponse
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetOffersResponse

class ProductSyncCallback(val viewModel: HomeViewModel,val callback:LoadCallback) : RequestCallback<GetOffersResponse> {

    override fun error(error: String) {
        callback.error(error)
        viewModel.isRefreshing.set(false)
        // The flag stays true on failure when the view model already holds products.
        viewModel.hasOfferProducts.set(viewModel.products.isNotEmpty())
    }

    override fun ok(response: String?) {
        try {
            val offers = TKShopifyOffersResponse.fromJson(JSONObject(response),"OfferProduct")
            // Fails when the list is null, or when both the view model's products and the fetched
            // list are empty.
            if(offers?.products!=null && (viewModel.products.size>0 || offers.products.size>0)) {
                viewModel.realm.executeTransaction { transactionRealm: Realm ->
                    val storedProducts = viewModel.realm.copyFromRealm(viewModel.realm.where(TKShopifyProduct::class.java).equalTo("pKey","OfferProduct").findAll())
                    for (offer in offers.products) {
                        // The entries left after matching by id are stale: stored {5,6} and
                        // fetched {6,7} leave {5}.
                        for (i in storedProducts.indices) {
                            if (storedProducts[i].id == offer.id) {
                                storedProducts.removeAt(i)
                                break
                            }
                        }
                        viewModel.realm.copyToRealmOrUpdate(offer)
                    }
                    if (storedProducts.size > 0) {
                        for (product in storedProducts) {
                            // The pKey filter leaves products under any other key untouched.
                            viewModel.realm.where(TKShopifyProduct::class.java)
                                    .equalTo("id", product.id)
                                    .equalTo("pKey","OfferProduct")
                                    .findAll()
                                    .deleteAllFromRealm()
                        }
                    }

                }
                callback.onComplete()
                viewModel.isRefreshing.set(false)
                // The flag follows the response just saved.
                viewModel.hasOfferProducts.set(offers.products.isNotEmpty())
                val time = System.currentTimeMillis()
                // Remember when the products were last synced
                val preferences = viewModel.context.getSharedPreferences("GET_PRODUCTS_NEW", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putLong("GET_PRODUCTS_NEW", time)
                editor.apply()
                // Images are requested for the fetched products starting from index 0, after the
                // timestamp is saved.
                viewModel.loadProductImages(offers.products, 0)
            } else {
                // Calls this class's error override with an empty message.
                error("")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            callback.error("")
            viewModel.isRefreshing.set(false)
            viewModel.hasOfferProducts.set(viewModel.products.isNotEmpty())
        }
    }
}
