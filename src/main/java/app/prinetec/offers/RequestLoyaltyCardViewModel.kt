/*
 * Holds the loyalty-card form state and runs the two card requests, the points lookup and
 * enrollment. Each request is built from the first stored User's token and ssn and sent with
 * WebService.asyncTokenRequest. On success the response is saved through a Realm transaction class
 * before the LoadCallback completes. A token refresh repeats the whole call and rebuilds the
 * request from whatever token is stored then.
 */
package app.prinetec.offers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableField
import io.realm.Realm
import java.util.Observable
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.TokenRequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.EnrollRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetLoyaltyPointsRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class RequestLoyaltyCardViewModel : Observable() {

    var isLoading = ObservableField(false)
    /**
     * The save transactions store this value as both the card's ssn and its owner name.
     */
    var title = ObservableField("")
    var enabled =ObservableField(false)
    var disabled = ObservableField(true)

    /**
     * Keeps enabled and disabled opposite. setChanged is needed, or notifyObservers would notify
     * no one.
     */
    fun setEnabled(isEnabled:Boolean){
        enabled.set(isEnabled)
        disabled.set(!isEnabled)
        setChanged()
        notifyObservers()
    }

    var accountReference = ObservableField("")
    val accountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Copies each edit into accountReference, which fetchPoints sends as the account
            // reference.
            accountReference.set(editable.toString())
        }
    }

    fun fetchPoints(context: Context, client: okhttp3.OkHttpClient, callback: LoadCallback){
        // The Realm is closed once the builder returns, so only the values read from it leave the
        // block. A missing User gives nulls.
        val request = Realm.getDefaultInstance().use { realm ->
            GetLoyaltyPointsRequest.Builder(realm.where(User::class.java).findFirst()?.token)
                    .accountReference(accountReference.get())
                    .customerReference(realm.where(User::class.java).findFirst()?.ssn)
                    .programId("YOUR_PROGRAM_ID")
                    .ip("1234").build()
        }
        WebService.asyncTokenRequest(context, request, client, GetLoyaltyPointsResponse::class.java, object : TokenRequestTCallback<GetLoyaltyPointsResponse> {
            override fun error(error: String) {
                callback.error(error)
            }

            // A null response throws at the !!, before onComplete runs.
            override fun ok(response: GetLoyaltyPointsResponse?) {
                // Saves on a Realm opened for the save, which also hands it to the transaction.
                Realm.getDefaultInstance().use { it.executeTransaction(LoyaltyPointsSaveTransaction(it, this@RequestLoyaltyCardViewModel, response!!)) }
                callback.onComplete()
            }

            override fun refreshToken() {
                fetchPoints(context, client, callback)
            }
        })
    }

    fun enroll(context: Context, client: okhttp3.OkHttpClient, callback: LoadCallback) {
        val request = Realm.getDefaultInstance().use { realm ->
            EnrollRequest.Builder(realm.where(User::class.java).findFirst()?.token)
                    .ip("1234")
                    .programId("YOUR_PROGRAM_ID")
                    .customerReference(realm.where(User::class.java).findFirst()?.ssn)
                    .build()
        }
        WebService.asyncTokenRequest(context, request, client, GetLoyaltyPointsResponse::class.java, object : TokenRequestTCallback<GetLoyaltyPointsResponse> {
            override fun refreshToken() {
                enroll(context, client, callback)
            }

            override fun error(error: String) {
                callback.error(error)
            }

            // Unlike fetchPoints, a null response is passed on, and EnrollSaveTransaction then
            // stores a card with null account fields.
            override fun ok(response: GetLoyaltyPointsResponse?) {
                Realm.getDefaultInstance().use { it.executeTransaction(EnrollSaveTransaction(this@RequestLoyaltyCardViewModel, response)) }
                callback.onComplete()
            }
        })
    }
}
