/*
 * Saves the account-creation reply into the stored User through an UpdateUserTransaction, then
 * passes the reply to the wrapped callback. executeTransaction runs synchronously, so the data is
 * written before ok is called. Errors are forwarded unchanged.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.CreateUserResponse

class CreateUserCallback(val form: RegistrationForm, val callback: RequestTCallback<CreateUserResponse>)
    : RequestTCallback<CreateUserResponse>
{
    override fun error(errorMessage: String)
    {
        this.callback.error(errorMessage)
    }

    override fun ok(response: CreateUserResponse?)
    {
        Realm.getDefaultInstance().executeTransaction(UpdateUserTransaction(this, response))
        this.callback.ok(response)
    }
}
