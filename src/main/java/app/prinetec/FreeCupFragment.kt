/*
 * Shows one coupon, lets the user redeem it after confirming a dialog, and then runs a
 * three-minute countdown with a looping animation. onCreateView builds a CouponTracker from the
 * coupon key argument and binds it to the layout. onViewCreated wires the back and activate
 * buttons, loads the coupon image from stored bytes or the network, and starts the countdown at
 * once when the coupon is not LIVE. Redemption results and the timer's end that arrive while
 * isPaused is true are kept in the pending flags and replayed by onResume. All view lookups go
 * through findCachedViewById, whose cache is emptied when the view is destroyed.
 */
package app.prinetec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.prinetec.offers.CouponActivationCallback
import app.prinetec.offers.CouponFinishTransaction
import app.prinetec.offers.CouponTracker
import app.prinetec.offers.LoadCallback
import app.databinding.ViewIds
import app.input.ShiftedSuperscriptSpan
import app.ui.binding.CouponDetailBaseBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import io.realm.Realm
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import tk.misalia.`is`.teogkaffi.realmDb.Coupon
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetCouponImageRequest
import tk.misalia.`is`.teogkaffi.webUtil.WebService
import tk.misalia.`is`.teogkaffi.webUtil.WebServiceHelperClass

class FreeCupFragment : BaseFragment() {

    /**
     * Results that arrive in the callbacks below are kept in these flags when isPaused is true, and
     * onResume replays them later.
     */
    var pendingSuccess = false
    var pendingError = false
    /**
     * Holds the message passed to error(), which may be null; onResume hands it to showError
     * unchanged.
     */
    var pendingErrorMessage: String? = ""
    var pendingTimerFinished = false

    /**
     * Set in onCreateView; startCountdown dereferences it with !!, so the countdown can only run
     * after onCreateView.
     */
    var couponPresenter: CouponTracker? = null

    /**
     * Created lazily by findCachedViewById and emptied in onDestroyView and clearCachedViews, so
     * views from a destroyed layout are not handed out again.
     */
    var viewCache: HashMap<Int, View>? = null

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        var binding: CouponDetailBaseBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_free_cup, parent, false)
        var view = binding.root


        // Throws when the fragment was created without arguments; a missing key yields an empty
        // string.
        var couponKey = arguments!!.getString("KEY_COUPON_KEY", "")
        var context: Context = this.context!!
        // Throws when the activity is gone or its application is not a MainApplication, because
        // the cast is to a non-null type.
        var client = (activity?.application as MainApplication).requireHttpClient()
        couponPresenter = CouponTracker(couponKey, context, client)
        binding.setCouponViewModel(couponPresenter)

        return view
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // The cache must be emptied here, because the next onCreateView inflates new views that
        // the stored references would not match.
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()

        // Success and error are exclusive through else-if, so success wins if both were set; the
        // timer flag is checked separately because it can be pending alongside either.
        if (pendingSuccess) {

            pendingSuccess = false

            callback?.hideOverlay()
            startCountdown()
        } else if (pendingError) {

            pendingError = false
            callback?.hideOverlay()
            callback?.showError(pendingErrorMessage, null)
        }

        // Applies the finished state that onFinish skipped while paused: the header text, a zeroed
        // timer and a hidden spinner.
        if (pendingTimerFinished) {
            pendingTimerFinished = false

            (findCachedViewById(ViewIds.countDownHeader) as TextView?)?.setText(getString(R.string.free_cup_screen_is_finished))
            (findCachedViewById(ViewIds.countDownTimer) as TextView?)?.setText("00:00")
            (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView).cancelAnimation()
            (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView).setVisibility(View.GONE)
        }
    }

    /**
     * Runs after onCreateView has returned, so view is set and findCachedViewById can resolve ids
     * against it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (findCachedViewById(ViewIds.backButton) as ImageButton).setOnClickListener {
            fragmentManager?.popBackStack()
        }

        (findCachedViewById(ViewIds.activateFreeCup) as Button).setOnClickListener {

            var title = getString(R.string.free_cup_dialog_title)
            var text = getString(R.string.free_cup_dialog_text)
            var accept = getString(R.string.free_cup_dialog_accept)
            var reject = getString(R.string.free_cup_dialog_reject)

            var listener = object : MessageDialogFragment.DialogListener {

                override fun onAccepted() {

                    // Both outcomes of the LoadCallback below call hideOverlay, so this progress
                    // overlay is removed on success and on error.
                    callback?.showProgress()

                    var couponTracker = couponPresenter
                    if (couponTracker != null) {

                        var loadCallback = object : LoadCallback {

                            override fun onComplete() {

                                // When paused, the result is only recorded and onResume later
                                // hides the overlay and shows the countdown or error.
                                if (!isPaused) {
                                    callback?.hideOverlay()
                                    startCountdown()
                                } else {
                                    pendingSuccess = true
                                }
                            }

                            override fun error(message: String?) {

                                if (!isPaused) {
                                    callback?.hideOverlay()
                                    callback?.showError(message, null)
                                } else {
                                    pendingError = true
                                    pendingErrorMessage = message
                                }

                            }

                        }

                        // Only a LIVE coupon is redeemed; any other state, or no coupon, goes
                        // through the same error path with the "been used" text, so the pause
                        // handling still applies.
                        if (couponTracker.coupon != null && couponTracker.coupon?.state == Coupon.LIVE) {
                            WebServiceHelperClass.redeemCoupon(
                                couponTracker.context,
                                couponTracker.client,
                                couponTracker.userCouponKey,
                                CouponActivationCallback(couponTracker, loadCallback)
                            )
                        } else {
                            // Goes through the callback rather than showing the error directly, so
                            // a paused fragment stores the message for onResume.
                            loadCallback.error(
                                couponTracker.context.getString(
                                    R.string.free_cup_screen_been_used
                                )
                            )
                        }
                    }
                }

                // Rejecting does nothing beyond closing the dialog.
                override fun onRejected() {

                }
            }

            var args = Bundle()
            args.putString("title", title)
            args.putString("message", text)
            args.putString("positive_button", accept)
            args.putString("negative_button", reject)
            // The keys set here are the arguments MessageDialogFragment receives; the listener is
            // set directly on it rather than passed in the bundle.
            args.putBoolean("message_dialog", false)

            var messageDialog = MessageDialogFragment()
            messageDialog.listener = listener
            messageDialog.arguments = args
            // Shown through the activity's framework fragment manager under a fixed tag.
            messageDialog.show(this.activity?.fragmentManager, "message_dialog_tag")
        }

        // Stored bytes are used first, and the image is fetched only when none decode (the
        // model's default bytes are no image).
        var logoBytes = couponPresenter?.coupon?.imageBitmap
        // decodeByteArray returns null when the bytes are not a decodable image, which sends
        // control to the network fetch below.
        var bitmap = if (logoBytes != null) BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.size) else null

        if (bitmap != null) {

                Glide.with(context!!)
                    .load(bitmap)
                    .into(findCachedViewById(ViewIds.couponImage) as ImageView)
        } else {


            // The Realm instance is closed by use as soon as the request is built; if no User is
            // stored, the token passed on is null.
            var request = Realm.getDefaultInstance().use { realm ->
                var user: User? = realm.where(User::class.java).findFirst()
                GetCouponImageRequest.Builder(user?.token)
                    .guid(couponPresenter?.coupon?.imageFront)
                    .build()
            }

            var client = (activity?.application as MainApplication).requireHttpClient()

            WebService.asyncGetImageRequest(client, request, object : ImageRequestCallback {
                override fun ok(image: Bitmap?) {

                    // Saves the fetched image as PNG bytes on the coupon with this key, so the
                    // next visit can decode it without fetching.
                    Realm.getDefaultInstance().use { it.executeTransaction(ImageSavingTransaction(image, couponPresenter?.coupon?.userCouponKey)) }

                    // Shown only while the screen still has its view; the user may have left.
                    (findCachedViewById(ViewIds.couponImage) as ImageView?)?.let {
                        Glide.with(context!!)
                            .load(image)
                            .into(it)
                    }
                }

                // On a failed fetch the image view is left as it is.
                override fun error() {

                }

            })
        }

        // A coupon that is not LIVE, or missing, is already in use, so the countdown starts
        // without waiting for the activate button.
        if (!(couponPresenter?.coupon != null && couponPresenter?.coupon?.state == Coupon.LIVE)) {

            startCountdown()
        }
    }

    // Looks a view up in the inflated layout once and keeps it for later calls.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            // Without a view there is nothing to search, and nothing is cached.
            val root = view ?: return null
            val found = root.findViewById<View>(id)
            // A null result is stored too, but the null check above treats it as a miss, so the id
            // is searched again on the next call.
            viewCache!![id] = found
            return found
        }
        return cachedView
    }

    /**
     * Switches the spinner to a looping checkmark, lightens the bottom bar, works out the
     * remaining time and starts a timer ticking each second.
     */
    fun startCountdown() {

        (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView)
            .setAnimation("checkmark-loop.json")
        (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView).setRepeatCount(
            LottieDrawable.INFINITE
        )
        (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView).playAnimation()

        (findCachedViewById(ViewIds.bottomContainer) as LinearLayout)
            .setBackgroundColor(resources.getColor(R.color.lightWhite))

        // Requires onCreateView to have run.
        val couponTracker = couponPresenter!!
        // A coupon stays valid for three minutes after it was activated.
        val coupon = couponTracker.coupon
        // A timeActivated of 0 gets the full 180000 ms. Otherwise the rest is counted from
        // timeActivated: activated 60000 ms ago gives 180000 + timeActivated − now = 120000 ms.
        if (coupon != null && coupon.timeActivated == 0L) {
            couponTracker.timeoutMillis = 180000L
        } else {
            val activatedCoupon = couponTracker.coupon
            if (activatedCoupon != null) {
                couponTracker.timeoutMillis =
                    activatedCoupon.timeActivated + 180000L - System.currentTimeMillis()
                // Once the time has run out, the CouponFinishTransaction is applied. The timer
                // below is still started with the negative duration, and Android's CountDownTimer
                // calls onFinish at once when the duration is not positive.
                if (couponTracker.timeoutMillis < 0L) {
                    Realm.getDefaultInstance().use { it.executeTransaction(CouponFinishTransaction(couponTracker)) }
                }
            }
        }

        object : CountDownTimer(couponTracker.timeoutMillis, 1000) {
            override fun onFinish() {

                // Marks the tracker's coupon FINISHED inside a write transaction; with no coupon
                // the transaction changes nothing.
                var transaction = object : Realm.Transaction {
                    override fun execute(realm: Realm) {

                        if (couponPresenter != null) {
                            val coupon = couponPresenter?.coupon
                            coupon?.state = Coupon.FINISHED
                        }
                    }
                }

                Realm.getDefaultInstance().use { it.executeTransaction(transaction) }

                // When paused, only the flag is set and onResume shows the finished state.
                if (!isPaused) {

                    (findCachedViewById(ViewIds.countDownHeader) as TextView?)?.setText(getString(R.string.free_cup_screen_is_finished))
                    (findCachedViewById(ViewIds.countDownTimer) as TextView?)?.setText("00:00")
                    (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView).cancelAnimation()
                    (findCachedViewById(ViewIds.lottieSpinner) as LottieAnimationView)
                        .setVisibility(View.GONE)
                } else {

                    pendingTimerFinished = true
                }
            }

            override fun onTick(millisUntilFinished: Long) {

                if (!isPaused) {

                    var text: SpannableString? = null
                    val millis = millisUntilFinished
                    // Three formats by remaining time. From 60000 ms: 125000 ms gives minutes 2 −
                    // 0 = 2 and seconds 125 − 120 = 5, so "2 MÍN : 05 SEK". The spans at 2–5 and
                    // 11–14 then cover "MÍN" and "SEK", which holds only while the minute has one
                    // digit.
                    if (millis >= 60000) {

                        text = SpannableString(
                            java.lang.String.format(
                                Locale("is"),
                                "%01d MÍN : %02d SEK",
                                TimeUnit.MILLISECONDS.toMinutes(millis) -
                                        TimeUnit.HOURS.toMinutes(
                                            TimeUnit.MILLISECONDS.toHours(
                                                millis
                                            )
                                        ),
                                TimeUnit.MILLISECONDS.toSeconds(millis) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millis)
                                        )
                            )
                        )
                        val minutesUnitSpan = ShiftedSuperscriptSpan(.5f)
                        text.setSpan(minutesUnitSpan, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        val secondsUnitSpan = ShiftedSuperscriptSpan(.5f)
                        text.setSpan(secondsUnitSpan, 11, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (millis >= 10000) {

                        // From 10000 to 59999 ms the seconds have two digits, such as 42000 ms
                        // giving "42 SEK", so the span at 3–6 covers "SEK".
                        text = SpannableString(
                            java.lang.String.format(
                                Locale("is"),
                                "%02d SEK",
                                TimeUnit.MILLISECONDS.toSeconds(millis) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millis)
                                        )
                            )
                        )
                        val secondsUnitSpan = ShiftedSuperscriptSpan(.5f)
                        text.setSpan(secondsUnitSpan, 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {

                        // Below 10000 ms there is one digit, such as 7000 ms giving "7 SEK", so
                        // the span moves to 2–5.
                        text = SpannableString(
                            java.lang.String.format(
                                Locale("is"),
                                "%01d SEK",
                                TimeUnit.MILLISECONDS.toSeconds(millis) -
                                        TimeUnit.MINUTES.toSeconds(
                                            TimeUnit.MILLISECONDS.toMinutes(millis)
                                        )
                            )
                        )
                        val secondsUnitSpan = ShiftedSuperscriptSpan(.5f)
                        text.setSpan(secondsUnitSpan, 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    (findCachedViewById(ViewIds.countDownTimer) as TextView?)?.setText(text)
                }
            }

        }.start()
    }

    companion object {

        /**
         * Returned by getFragmentTag.
         */
        private val FRAGMENT_TAG = "FreeCupFragment"
    }
}
