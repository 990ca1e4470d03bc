/*
 * Realm-persisted coupon record keyed by userCouponKey. It holds display text, image data, an
 * activation time and a lifecycle state.
 */
package tk.misalia.`is`.teogkaffi.realmDb

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Coupon : RealmObject() {
    @PrimaryKey
    var userCouponKey: String? = null
    var name: String? = null
    var longDescription: String? = null
    var description: String? = null
    var type: String? = null
    var typeId: Int = 0
    var imageBitmap: ByteArray = ByteArray(64)
    var imageFront: String? = null
    var state: Int = 0; //Live, Activated, Finished
    var timeActivated: Long = 0

    /**
     * These are the codes stored in state. A new Coupon starts at 0, which equals LIVE.
     */
    companion object {
        val LIVE = 0
        var ACTIVATED = 1
        var FINISHED = 2
    }
}
