/*
 * Realm-persisted loyalty card holding the account id, card number, owner, ssn, points and a
 * registered flag.
 */
package tk.misalia.`is`.teogkaffi.realmDb

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LoyaltyCard : RealmObject() {
    @PrimaryKey
    var pKey: String? = LPK; //fixed key shared by every instance
    var accountId: String? = null
    var cardNumber: String? = null
    var ownerName: String? = null
    var ssn: String? = null
    var points: Int? = 0
    var registered = false

    companion object {
        /**
         * This is the default key for each new card, so a second card clashes with the first
         * unless pKey is reassigned.
         */
        var LPK = "LoyaltyCardPKey"
    }
}
