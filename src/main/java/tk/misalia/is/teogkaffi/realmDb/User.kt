/*
 * Realm-persisted user credentials and registration state: ssn, phone number, token, API key, user
 * id and application id.
 */
package tk.misalia.`is`.teogkaffi.realmDb

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class User : RealmObject() {
    @PrimaryKey
    var pKey: String? = UPK; //fixed key shared by every instance
    var ssn: String? = null
    var phoneNumber: String? = null
    var token: String? = null
    var apiKey: String? = null
    var userId: String? = null
    var applicationId: String? = null
    var registered = false


    companion object {
        /**
         * This is the default key of each new User, so all users share it unless pKey is
         * reassigned.
         */
        var UPK = "UserPrimaryKey"
    }
}
