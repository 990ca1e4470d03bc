/*
 * Wraps three WebService calls behind the caller's callbacks. Device registration saves the
 * returned application id onto the first stored Realm User. Image fetching asks for a picture
 * sized to half the screen, and coupon redemption sends the stored user's token. Each function
 * builds a request, hands it to WebService with the caller's OkHttpClient, and passes success or
 * failure to the caller's callback. The stored User is shared state: getApplicationId writes its
 * applicationId, and redeemCoupon reads its token.
 */
package tk.misalia.`is`.teogkaffi.webUtil

import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import app.prinetec.offers.LoadCallback
import app.input.TagUtils.TextUtils
import androidx.fragment.app.FragmentActivity
import io.realm.Realm
import okhttp3.OkHttpClient
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.TokenRequestTCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetImageRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.RedeemCouponRequest
import tk.misalia.`is`.teogkaffi.webUtil.Requests.RegisterDeviceRequest
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GeneralResponse
import tk.misalia.`is`.teogkaffi.webUtil.Responses.RegisterDeviceResponse

class WebServiceHelperClass {
    companion object {
        fun getApplicationId(context: Context, client: OkHttpClient, callback: LoadCallback) {
            WebService.asyncRequest(
                RegisterDeviceRequest.Builder(context).build(),
                client, RegisterDeviceResponse::class.java,
                object : RequestTCallback<RegisterDeviceResponse> {
                    override fun error(errorMessage: String) {
                        callback.error(errorMessage)
                    }

                    override fun ok(response: RegisterDeviceResponse?) {
                        // A null response or a blank applicationId counts as failure, so nothing
                        // is written and the caller's callback gets an error instead of
                        // onComplete.
                        if (response != null && !TextUtils.isBlank(response.applicationId)) {
                            // Store the issued application id on the saved user
                            Realm.getDefaultInstance().executeTransaction {
                                val user = it.where(User::class.java).findFirst()
                                // If no User is stored yet, the id is dropped, but onComplete
                                // still runs after the transaction.
                                user?.applicationId = response.applicationId
                            }
                            callback.onComplete()
                        } else {
                            // This calls this object's own error, so the caller receives
                            // callback.error with an empty message.
                            error("")
                        }
                    }
                })
        }

        fun getImage(
            src: String?,
            activity: FragmentActivity?,
            client: OkHttpClient,
            callback: ImageRequestCallback?
        ) {
            // A null or blank src fails at once, without reading the display or sending a request.
            if (TextUtils.isBlank(src)) {
                callback?.error()
                return
            }
            val displayMetrics = DisplayMetrics()
            // With a null activity the metrics are never filled, so width and height go out as
            // they were at construction.
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // Request the image at half the screen size
            val height = displayMetrics.heightPixels / 2
            // Integer division rounds down; for example, a 1080 by 1921 display gives width 540
            // and height 960.
            val width = displayMetrics.widthPixels / 2
            WebService.asyncGetImageRequest(
                client,
                GetImageRequest.Builder().height(height.toString()).width(width.toString()).src(src)
                    .build(), object : ImageRequestCallback {
                    override fun error() {
                        callback?.error()
                    }

                    override fun ok(bitmap: Bitmap?) {
                        callback?.ok(bitmap)
                    }
                })
        }

        fun redeemCoupon(
            context: Context,
            client: OkHttpClient,
            userCouponKey: String,
            callback: LoadCallback
        ) {
            val realm = Realm.getDefaultInstance()
            // The token is read once per call, and a missing User sends a null token to the
            // builder.
            val user = realm.where(User::class.java).findFirst()
            WebService.asyncTokenRequest(
                context,
                RedeemCouponRequest.Builder(user?.token).couponKey(userCouponKey).build(),
                client, GeneralResponse::class.java,
                object : TokenRequestTCallback<GeneralResponse> {
                    override fun error(errorMessage: String) {
                        callback.error(errorMessage)
                    }

                    override fun refreshToken() {
                        // Re-running the whole call queries Realm again, so the request carries
                        // whatever token is stored by then. This code sets no limit on repeats.
                        redeemCoupon(context, client, userCouponKey, callback)
                    }

                    override fun ok(response: GeneralResponse?) {
                        // The response body is ignored; any ok result counts as success.
                        callback.onComplete()
                    }
                })
        }
    }
}
