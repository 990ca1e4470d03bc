/*
 * Realm object for one account transaction, mapped by Gson to the JSON keys in its SerializedName
 * annotations. It has no primary key, so Realm does not deduplicate rows.
 */
package tk.misalia.`is`.teogkaffi.realmDb

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Transactions : RealmObject() {

    @SerializedName("AccountTransactionId")
    var accountTransactionId: String? = null
    @SerializedName("ReferenceId")
    var referenceId: String? = null
    @SerializedName("StoreId")
    var storeId = 0
    @SerializedName("Value")
    var value: Double? = null
    @SerializedName("Date")
    var date: String? = null
}
