package app.prinetec.offers

import io.realm.RealmQuery
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Responses.CreateUserResponse

class UpdateUserTransaction(val parent: CreateUserCallback, val response: CreateUserResponse?)
    : f.c.y.a_2
{
    override fun a(realm: f.c.y)
    {
        realm.a()
        val user: User = RealmQuery(realm, User::class.java).d()!!
        // A null response or a null getAppUser result throws here, so the later response!! cannot
        // fail.
        val appUser: User = this.response?.getAppUser(user)!!
        appUser.ssn = this.parent.form.ssn.get()
        appUser.phoneNumber = this.parent.form.phoneNumber.get()
        appUser.applicationId = this.response!!.getApplicationId()
        realm.O(appUser)
    }
}
