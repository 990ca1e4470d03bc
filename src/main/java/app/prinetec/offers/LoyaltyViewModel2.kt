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

class LoyaltyViewModel2 : Observable() {

    var isLoading = ObservableField(false)
    var title = ObservableField("")
    var enabled =ObservableField(false)
    var disabled = ObservableField(true)

    /**
     * Keeps enabled and disabled as exact opposites for binding.
     */
    fun setEnabled(isEnabled:Boolean){
        enabled.set(isEnabled)
        disabled.set(!isEnabled)
        notifyObservers()
    }

    var accountReference = ObservableField("")
    val accountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            accountReference.set(editable.toString())
        }
    }

    /**
     * Token and customer reference come from the first stored User. The account reference comes
     * from the text field.
     */
    fun fetchPoints(context: Context, client: okhttp3.OkHttpClient, callback: LoadCallback){
        val realm = Realm.getDefaultInstance()
        val request = GetLoyaltyPointsRequest.Builder(Realm.getDefaultInstance().where(User::class.java).findFirst()?.token)
                .accountReference(accountReference.get())
                .customerReference(Realm.getDefaultInstance().where(User::class.java).findFirst()?.ssn)
                .programId("YOUR_PROGRAM_ID")
                .ip("1234").build()
        WebService.asyncTokenRequest(context, request, client, GetLoyaltyPointsResponse::class.java, object : TokenRequestTCallback<GetLoyaltyPointsResponse> {
            override fun error(error: String) {
                callback.error(error)
            }

            override fun ok(`object`: GetLoyaltyPointsResponse?) {
                // Saves on the Realm opened at the start of this call.
                realm.executeTransaction(LoyaltyPointsSaveTransaction(realm, this@LoyaltyViewModel2, `object` as GetLoyaltyPointsResponse))
                callback.onComplete()
            }

            // Rebuilds the whole request, so the retry reads the token from the stored User again.
            override fun refreshToken() {
                fetchPoints(context, client, callback)
            }
        })
    }

    /**
     * Sends no account reference. The reply is parsed as GetLoyaltyPointsResponse and may be null.
     */
    fun enroll(context: Context, client: okhttp3.OkHttpClient, callback: LoadCallback) {
        val realm = Realm.getDefaultInstance()
        val request = EnrollRequest.Builder(Realm.getDefaultInstance().where(User::class.java).findFirst()?.token)
                .ip("1234")
                .programId("YOUR_PROGRAM_ID")
                .customerReference(Realm.getDefaultInstance().where(User::class.java).findFirst()?.ssn)
                .build()
        WebService.asyncTokenRequest(context, request, client, GetLoyaltyPointsResponse::class.java, object : TokenRequestTCallback<GetLoyaltyPointsResponse> {
            override fun refreshToken() {
                enroll(context, client, callback)
            }

            override fun error(error: String) {
                callback.error(error)
            }

            override fun ok(`object`: GetLoyaltyPointsResponse?) {
                // EnrollSaveTransaction accepts a null response and then leaves the card's account
                // fields null.
                realm.executeTransaction(EnrollSaveTransaction(this@LoyaltyViewModel2, `object` as GetLoyaltyPointsResponse?))
                callback.onComplete()
            }
        })
    }
}
