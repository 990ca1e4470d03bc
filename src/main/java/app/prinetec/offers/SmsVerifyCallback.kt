/*
 * On a successful SMS request, re-enables input, sets isLoading and switches the shared input from
 * phone number to SMS code. It then tells the LoadCallback, and errors pass through unchanged.
 */
package app.prinetec.offers

import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GeneralResponse

class SmsVerifyCallback
    (val form: RegistrationForm, val callback: LoadCallback) : RequestTCallback<GeneralResponse>
{
    override fun error(errorMessage: String)
    {
        this.callback.error(errorMessage)
    }

    override fun ok(response: GeneralResponse?)
    {
        this.form.inputEnabled.set(true)
        this.form.isLoading.set(true)
        this.form.displayPhone.set(false)
        this.callback.onComplete()
    }
}
