package app.prinetec.offers

import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GeneralResponse

/**
 * After the SMS step succeeds, the form switches from phone entry to code entry before completion
 * is reported.
 */
class SmsVerifyCallback
    (val form: RegistrationForm, val callback: CouponCallback) : RequestTCallback<GeneralResponse>
{
    override fun error(errorMessage: String)
    {
        this.callback.error(errorMessage)
    }

    override fun ok(response: GeneralResponse?)
    {
        this.form.inputEnabled.d(true)
        this.form.isLoading.d(true)
        // With displayPhone false, inputWatcher puts later typing into smsCode instead of
        // phoneNumber.
        this.form.displayPhone.d(false)
        this.callback.onComplete()
    }
}
