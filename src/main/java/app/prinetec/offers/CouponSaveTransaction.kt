/*
 * Upserts fetched coupons into Realm, looked up by userCouponKey, and tells the parent sync
 * whether any coupon was new.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.Coupon
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetCouponsResponse

class CouponSaveTransaction(private val parent: CouponSync, private val coupons: Array<GetCouponsResponse.Coupon>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        for (coupon in coupons) {
            var savedCoupon = Coupon()
            val c = realm.where(Coupon::class.java).equalTo("userCouponKey", coupon.userCouponKey).findFirst()
            // An existing coupon is edited in place and keeps its local state and activation time.
            if (c != null) {
                savedCoupon = c
            } else {
                // Only a coupon not yet stored sets the flag. New coupons start LIVE with
                // timeActivated 0.
                parent.changed[0] = true
                savedCoupon.userCouponKey = coupon.userCouponKey
                savedCoupon.state = Coupon.LIVE
                savedCoupon.timeActivated = 0
            }

            // The display fields always follow the server, for new and existing coupons alike.
            savedCoupon.imageFront = coupon.imageFront
            savedCoupon.name = coupon.name
            savedCoupon.description = coupon.description
            savedCoupon.type = coupon.type
            savedCoupon.typeId = coupon.typeId
            savedCoupon.longDescription = coupon.longDescription

            realm.copyToRealmOrUpdate(savedCoupon)
        }
    }
}
