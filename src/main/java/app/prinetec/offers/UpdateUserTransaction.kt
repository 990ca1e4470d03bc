/*
 * Takes the User that the reply's getAppUser builds from the stored User. It copies in the form's
 * personal number and phone number, sets applicationId from the reply and saves the result. A null
 * reply or a null app user throws.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Responses.CreateUserResponse

class UpdateUserTransaction(val parent: CreateUserCallback, val response: CreateUserResponse?)
    : Realm.Transaction
{
    override fun execute(realm: Realm)
    {
        val user: User = realm.where(User::class.java).findFirst()!!
        val appUser: User = this.response?.getAppUser(user)!!
        appUser.ssn = this.parent.form.ssn.get()
        appUser.phoneNumber = this.parent.form.phoneNumber.get()
        appUser.applicationId = this.response!!.getApplicationId()
        realm.copyToRealmOrUpdate(appUser)
    }
}
