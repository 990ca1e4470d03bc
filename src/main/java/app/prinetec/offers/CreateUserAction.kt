/*
 * Sends the account-creation request once an earlier request succeeds. The request is built from
 * the form's personal number, phone number and SMS code, plus the applicationId of the stored
 * User. The reply goes to a CreateUserCallback, which saves the user and then notifies the
 * caller's callback. Errors pass straight to that callback.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.CreateUserRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.CreateUserResponse
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GeneralResponse
import tk.misalia.`is`.teogkaffi.webUtil.WebService

class CreateUserAction(val form: RegistrationForm, val client: okhttp3.OkHttpClient, val callback: RequestTCallback<CreateUserResponse>)
    : RequestTCallback<GeneralResponse>
{
    override fun error(errorMessage: String)
    {
        this.callback.error(errorMessage)
    }

    override fun ok(response: GeneralResponse?)
    {
        // Input is re-enabled as soon as the earlier request succeeds, before the new request goes
        // out.
        this.form.inputEnabled.set(true)
        val builder = CreateUserRequest.Builder(this.form.context)
            .kennitala(this.form.ssn.get())
            .phone(this.form.phoneNumber.get())
            .smsVerificationCode(this.form.smsCode.get())
        val realm = Realm.getDefaultInstance()
        // A stored User must exist: findFirst returns null when there is none, and the !! then
        // throws.
        val user: User = realm.where(User::class.java).findFirst()!!
        WebService.asyncRequest(
            builder.applicationId(user.applicationId).build(),
            this.client,
            CreateUserResponse::class.java, CreateUserCallback(this.form, this.callback))
    }
}
