/*
 * Holds the observable state of a registration screen. The personal number comes from a
 * PersonalNumberWatcher, and a single text input fills either the phone number or the SMS code.
 * Flags for loading, validity, resend and input are also kept here. Other callbacks in this
 * package change displayPhone, inputEnabled and isLoading as requests succeed. restoreCard fetches
 * loyalty points using the stored User's token, saves them through LoyaltyCardTransaction and
 * reports the outcome to a ResultCallback.
 */
package app.prinetec.offers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableField
import app.input.PersonalNumberWatcher
import io.realm.Realm
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.TokenRequestRcTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.RestoreCardRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetLoyaltyPointsResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class RegistrationForm(val context: Context): PersonalNumberWatcher.Listener
{
    var active = false
    var phoneNumber = ObservableField("")
    var smsCode = ObservableField("")

    var isLoading = ObservableField(false)
    var ssnValid = ObservableField(false)
    // @JvmField makes these plain public fields for Java callers, with no getters or setters
    // generated.
    @JvmField var resendEnabled = ObservableField(false)
    @JvmField var inputEnabled = ObservableField(true)
    @JvmField var displayPhone = ObservableField(true)
    val personalNumberWatcher = PersonalNumberWatcher(this)
    var ssn = ObservableField("")
    val phoneHint: String = context.getString(R.string.phone_input)
    val smsHint: String = context.getString(R.string.sms_sms_hint)

    // Routes typed text to the phone number or the SMS code, depending on which one is displayed
    val inputWatcher = object: TextWatcher
    {
        override fun afterTextChanged(editable: Editable?)
        {
            // displayPhone chooses the target. True fills phoneNumber, and false (set by
            // SmsVerifyCallback) fills smsCode. The !! throws if the field holds null.
            if (displayPhone.get()!!)
            {
                phoneNumber.set(editable.toString())
            }
            else
            {
                smsCode.set(editable.toString())
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int)
        {
            // Do Nothing
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int)
        {
            // Do Nothing
        }
    }

    override fun onDigitsChanged(digits: String)
    {
        // Digits are stored as given.
        ssn.set(digits)
    }
    override fun onValidChanged(valid: Boolean)
    {
        // A valid personal number sets ssnValid and disables resend. An invalid one leaves
        // resendEnabled unchanged.
        this.ssnValid.set(valid)
        if (valid)
        {
            this.resendEnabled.set(false)
        }
    }

    fun restoreCard(client: okhttp3.OkHttpClient, callback: ResultCallback)
    {
        // The token is read inside use, so the Realm instance is closed before the request starts
        // and only the builder leaves the block. With no stored User, the token passed is null.
        val builder = Realm.getDefaultInstance().use { realm ->
            val user = realm.where(User::class.java).findFirst()
            RestoreCardRequest.Builder(user?.token)
        }
        WebService.asyncTokenRcRequest(this.context, builder.build(), client, GetLoyaltyPointsResponse::class.java,
            object : TokenRequestRcTCallback<GetLoyaltyPointsResponse>
            {
                override fun ok(response: GetLoyaltyPointsResponse)
                {
                    Realm.getDefaultInstance().use { it.executeTransaction(LoyaltyCardTransaction(this@RegistrationForm, response)) }
                    callback.onComplete()
                }

                override fun error(errorMessage: String)
                {
                    callback.error(errorMessage)
                }

                override fun rc(resultCode: Int)
                {
                    callback.rc(resultCode)
                }

                override fun refreshToken()
                {
                    // When refreshToken is invoked, the whole call repeats with the same client
                    // and callback, and the token is re-read from Realm.
                    restoreCard(client, callback)
                }
            })
    }
}
