/*
 * Backs the loyalty points screen with data from the default Realm: all Transactions rows, the
 * metafields keyed "store_id" and the first LoyaltyCard, all read once in the constructor.
 * fetchLoyaltyPoints sends the stored user token and the card's accountId to the account service.
 * It writes the response in a LoyaltyPointsTransaction and then tells the optional callback. When
 * the token needs refreshing, the whole call runs again.
 */
package app.prinetec.offers

import android.content.Context
import androidx.databinding.ObservableField
import okhttp3.OkHttpClient
import io.realm.Realm
import io.realm.RealmResults
import java.util.Observable
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield
import tk.misalia.`is`.teogkaffi.realmDb.Transactions
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.TokenRequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetAccountRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class LoyaltyPointsViewModel(val context: Context) : Observable() {

    val realm = Realm.getDefaultInstance()!!
    val transactions: ObservableField<RealmResults<Transactions>>
    val storeMetafields: RealmResults<TKShopifyMetafield>
    val loyaltyCard: LoyaltyCard?

    init {

        transactions = ObservableField(
                realm.where(Transactions::class.java).findAll())

        storeMetafields = realm.where(TKShopifyMetafield::class.java)
                .equalTo("key", "store_id")
                .findAll()

        // This is null when no card is stored, and then the request is built with a null
        // accountId.
        loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()


    }

    fun fetchLoyaltyPoints(context: Context, client: OkHttpClient, callback: LoadCallback?) {

        val user = realm.where(User::class.java).findFirst()
        // A missing user or token is passed to the builder as null and is not checked here.
        val request = GetAccountRequest.Builder(user?.token)
                .accountId(loyaltyCard?.accountId)
                .build()
        WebService.asyncTokenRequest(context, request, client, GetLoyaltyPointsResponse::class.java, object : LoyaltyFetch(this, context) {
            override fun error(errorMessage: String) {
                callback?.error(errorMessage)
            }

            override fun ok(response: GetLoyaltyPointsResponse?) {
                // executeTransaction commits before returning, so onComplete runs after the write.
                // The response may be null and is passed on unchecked.
                this@LoyaltyPointsViewModel.realm.executeTransaction(LoyaltyPointsTransaction(this, response))
                callback?.onComplete()
            }

            override fun refreshToken() {
                fetchLoyaltyPoints(context, client, callback)
            }

        })
    }

}

/**
 * The points fetch callback. LoyaltyPointsTransaction reads the view model's realm and the context
 * through it.
 */
abstract class LoyaltyFetch(val parent: LoyaltyPointsViewModel, val context: Context) : TokenRequestTCallback<GetLoyaltyPointsResponse>
