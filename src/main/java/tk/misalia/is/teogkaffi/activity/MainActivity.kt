/*
 * Runs the app's only activity. On creation it seeds the Realm with a default LoyaltyCard and User
 * when they are missing, prunes cached images for a returning user, shows HomeFragment, starts an
 * offers fetch and sets up push notification registration. Notification setup needs the User's
 * applicationId; if that id is blank, it is fetched from the web service first and the same
 * registration steps run in the callback. Fragments and loaders reach the shared overlay and the
 * ImageStore through the ImageLoaderHost methods, and downloadImage fetches a bitmap at half the
 * screen size and saves it into that store. Each resume refreshes loyalty points when the stored
 * card is registered.
 */
package tk.misalia.`is`.teogkaffi.activity

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.prinetec.BaseFragment
import app.prinetec.HomeFragment
import app.imagecache.ImageStore
import images.loader.ImageLoaderHost
import app.input.TagUtils.TextUtils
import app.prinetec.offers.PrineTecProducts
import app.prinetec.offers.LoadCallback
import app.prinetec.offers.LoyaltyPointsViewModel
import com.google.android.gms.maps.MapView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.microsoft.windowsazure.notifications.NotificationsManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.realm.Realm
import io.realm.RealmResults
import kotlinx.android.synthetic.main.activity_main.*
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.fcm.MyHandler
import tk.misalia.`is`.teogkaffi.fcm.NotificationSettings
import tk.misalia.`is`.teogkaffi.fcm.RegistrationIntentService
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyImage
import tk.misalia.`is`.teogkaffi.realmDb.User
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Requests.GetImageRequest
import tk.misalia.`is`.teogkaffi.webUtil.WebService
import tk.misalia.`is`.teogkaffi.webUtil.WebServiceHelperClass

/**
 * Hosts the fragment container and one shared overlay (message box, error box, progress bar) that
 * the ImageLoaderHost methods show and hideOverlay hides.
 */
class MainActivity : AppCompatActivity(), ImageLoaderHost {
    /**
     * Milliseconds the showMessage message stays up before the overlay hides and its callback runs.
     */
    val postDelayMillis = 1250
    /**
     * Assigned in onCreate. pruneImageCache dereferences it with !!, so it must run only after
     * that assignment, as it does in onCreate.
     */
    var imageCache: ImageStore? = null

    // Removes cached images whose key no longer matches the id of any stored TKShopifyImage.
    fun pruneImageCache() {
        // Starts from every cached key and removes the keys that match an image, so what remains
        // is the set to delete. For example, keys "1" and "2" with one stored image of id 2 leave
        // ["1"]. With no stored images, every cached entry is removed.
        val deleteMe = ArrayList<String>()
        deleteMe.addAll(imageCache!!.paths.keys)

        // The loop reads the cache's own keys while removing from the separate copy, so the map
        // itself is not changed during the loop.
        for (key in imageCache!!.paths.keys) {
            Realm.getDefaultInstance().use { realm ->
                val images: RealmResults<TKShopifyImage> = realm.where(TKShopifyImage::class.java)
                    .findAll()
                for (image in images) {
                    if (image.id.toString() == key) {
                        deleteMe.remove(key)
                        break
                    }
                }
            }
        }
        // Deletion starts only after the scan has finished and each Realm has been closed.
        for (key in deleteMe) {
            imageCache!!.removeImage(key, applicationContext)
        }
    }

    /**
     * Wraps the context with ViewPump so the Calligraphy interceptor set up in MainApplication
     * applies the default font to views inflated here. A null base is passed through unwrapped.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun getImageStore(): ImageStore? {
        return imageCache
    }

    /**
     * Shows the overlay with only the progress bar. It stays up until hideOverlay is called.
     */
    override fun showProgress() {
        errorBox.visibility = LinearLayout.GONE
        messageText.visibility = TextView.GONE
        messageOverlay.visibility = RelativeLayout.VISIBLE
        messageBox.visibility = RelativeLayout.VISIBLE
        messageBox.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.darkBrown))
        progressBarBox.visibility = LinearLayout.VISIBLE
    }

    /**
     * Unlike showError, this hides itself. The text stays up for postDelayMillis (1250 ms), then
     * hideOverlay runs and only then the callback. The Handler is bound to the calling thread's
     * Looper, so the hide and the callback run on that thread.
     */
    override fun showMessage(message: String?, callback: MainActivity.Callback?) {
        messageOverlay.visibility = RelativeLayout.VISIBLE
        messageBox.visibility = RelativeLayout.VISIBLE
        messageBox.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.darkBrown))
        messageText.visibility = TextView.VISIBLE
        messageText.text = message
        progressBarBox.visibility = LinearLayout.GONE
        Handler().postDelayed(
            {
                hideOverlay()
                if (callback != null) {
                    callback.onComplete()
                }
            }, postDelayMillis.toLong()
        )
    }

    /**
     * Stays up until the dismiss button or the back key hides it. Only the button runs the
     * callback, because onBackPressed calls hideOverlay directly.
     */
    override fun showError(message: String?, callback: MainActivity.Callback?) {
        lottieCup.setAnimation("hand-waving-cup-brown.json")
        // Loops until hideOverlay runs.
        lottieCup.repeatCount = ValueAnimator.INFINITE
        lottieCup.playAnimation()
        messageOverlay.visibility = RelativeLayout.VISIBLE
        errorBox.visibility = LinearLayout.VISIBLE
        messageBox.visibility = RelativeLayout.GONE
        errorText.text = message
        progressBarBox.visibility = LinearLayout.GONE
        // Setting the listener replaces the one from any earlier call, so only the latest callback
        // runs.
        dismissErrorBtn.setOnClickListener {
            hideOverlay()
            if (callback != null) {
                callback.onComplete()
            }
        }
    }

    /**
     * Resets every part of the overlay and stops the Lottie animation. It does not cancel a
     * pending showMessage timer, and that timer calls this again when it fires.
     */
    override fun hideOverlay() {
        lottieCup.cancelAnimation()
        messageOverlay.visibility = RelativeLayout.GONE
        messageBox.visibility = RelativeLayout.GONE
        messageText.visibility = TextView.GONE
        progressBarBox.visibility = LinearLayout.GONE
        errorBox.visibility = LinearLayout.GONE
    }

    override fun onBackPressed() {
        // An open error box consumes the back press without running the error callback.
        if (errorBox.visibility == LinearLayout.VISIBLE) {
            hideOverlay()
            return
        }
        val manager: FragmentManager = this.supportFragmentManager
        // Asks the top back-stack fragment first. This relies on each entry being added with a
        // name equal to its fragment tag, as HomeFragment is in onCreate, and on that fragment
        // being a BaseFragment; otherwise the !! or the cast throws.
        if (manager.backStackEntryCount > 0) {
            val topEntry = manager.getBackStackEntryAt(manager.backStackEntryCount - 1)
            val baseFragment = manager.findFragmentByTag(topEntry.name)!! as BaseFragment
            // A true return means the fragment has handled back itself.
            if (baseFragment.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before the Realm block below, because pruneImageCache reads it.
        imageCache = ImageStore(this)

        // Seeds one unregistered LoyaltyCard and one User on first launch. onResume and the
        // applicationId lookups below use findFirst and !!, so they depend on these rows existing.
        Realm.getDefaultInstance().use { realm ->
            var card: LoyaltyCard? = realm?.where(LoyaltyCard::class.java)?.findFirst()
            if (card == null && realm != null) {
                realm.executeTransaction(RealmInitializer.LOYALTY_CARD_INIT)
            }
            var user: User? = realm?.where(User::class.java)?.findFirst()
            if (user == null) {
                if (realm != null) {
                    realm.executeTransaction(RealmInitializer.USER_INIT)
                }
            } else {
                // Pruning runs only when a User already existed, so it never runs on the launch
                // that creates the User.
                pruneImageCache()
            }
        }

        setContentView(R.layout.activity_main)

        val fragment = HomeFragment()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The back-stack name matches the tag, so onBackPressed can find this fragment from its
        // entry.
        transaction.replace(R.id.fragment_container, fragment, "HomeFragment")
        transaction.addToBackStack("HomeFragment")
        transaction.commit()
        val store = imageCache!!
        val mainApplication = application as MainApplication

        val prineTecProducts = PrineTecProducts(this, store, mainApplication.requireHttpClient())
        // Starts the offers load with no callback, so onCreate does not wait for its result.
        prineTecProducts.fetchOffers(null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE)
            // Gives dark status bar icons on the white bar. The flag needs API 23, hence the
            // version check.
            fragment_container.systemUiVisibility =
                (fragment_container.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            getWindow().setStatusBarColor(Color.WHITE)
        }

        // Returns the id from inside the block so the value leaves the Realm before it closes. The
        // User row exists because of the seeding above.
        var id: String? = Realm.getDefaultInstance().use { realm ->
            var user: User = realm.where(User::class.java).findFirst()!!
            user.applicationId
        }
        // With an id, notification handling is set up on every launch. The id is stored in
        // preferences and the token is registered only while no token has been received.
        if (!TextUtils.isBlank(id)) {
            NotificationsManager.handleNotifications(applicationContext, NotificationSettings.SenderId, MyHandler::class.java)
            if (!RegistrationIntentService.tokenReceived(applicationContext)) {
                PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                    .edit()
                    .putString("applicationId", id)
                    .apply()
                // Registration runs only when this check returns SUCCESS.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
                    RegistrationIntentService.registerToken(applicationContext)
                }
            }
        }
        else {
            // Without an id, the id is fetched first and the same registration steps run in
            // onComplete. On error nothing runs, so notifications stay unset until a later launch
            // finds an id.
            WebServiceHelperClass.getApplicationId(applicationContext, (application as MainApplication).requireHttpClient(), object : LoadCallback {
                override fun error(message: String?) {

                }

                override fun onComplete() {
                    Realm.getDefaultInstance().use { realm ->
                        var user: User = realm.where(User::class.java).findFirst()!!
                        // Writes into the outer var captured by the lambda, so the lines below use
                        // the fetched id.
                        id = user.applicationId
                    }
                    PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .edit()
                        .putString("applicationId", id)
                        .apply()
                    NotificationsManager.handleNotifications(applicationContext, NotificationSettings.SenderId, MyHandler::class.java)
                    if (!RegistrationIntentService.tokenReceived(applicationContext)
                        && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
                    ) {
                        RegistrationIntentService.registerToken(applicationContext)
                    }
                }

            })
        }

        // Creates a MapView once on a background thread; failures are ignored.
        try {
            // The outer catch covers only creating and starting the thread; errors inside the
            // thread go to the inner catch.
            Thread(Runnable {
                try {
                    val mapView = MapView(applicationContext)
                    mapView.onCreate(null)
                    mapView.onPause()
                    mapView.onDestroy()
                } catch (e: Exception) {}
            }).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Realm.getDefaultInstance()?.close()
    }

    override fun onResume() {
        super.onResume()
        Realm.getDefaultInstance().use { realm ->
            val card: LoyaltyCard? = realm?.where(LoyaltyCard::class.java)?.findFirst()
            // The !! relies on the LoyaltyCard seeded in onCreate. Points are fetched only for a
            // registered card, and with no completion callback.
            if (card!!.registered) {
                var viewModel = LoyaltyPointsViewModel(this)
                val mainApplication: MainApplication = application as MainApplication
                viewModel.fetchLoyaltyPoints(this, mainApplication.requireHttpClient(), null)
            }
        }
    }

    override fun downloadImage(src: String?, imageId: String?, path: String?, callback: ImageRequestCallback?) {
        // A blank src or imageId fails at once through callback.error, and no request is sent.
        if(TextUtils.isBlank(src) || TextUtils.isBlank(imageId)) {
            if(callback != null) {callback.error()}
            return
        }
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Requests the image at half the screen size in pixels. For example, a 1080×1920 display
        // asks for width 540 and height 960.
        val height = (metrics.heightPixels / 2)
        val width = (metrics.widthPixels / 2)
        val request = GetImageRequest.Builder().height(height.toString()).width(width.toString()).src(src).build()
        val mainApplication: MainApplication = application as MainApplication
        WebService.asyncGetImageRequest(mainApplication.requireHttpClient(), request, object : ImageRequestCallback {
            override fun ok(bitmap: Bitmap?) {
                // Saves into the cache under imageId before passing the bitmap on. A null
                // imageCache skips the save but still calls ok.
                imageCache?.saveImage(imageId, bitmap, applicationContext, path)
                if(callback != null) {callback.ok(bitmap)}
            }

            override fun error() {
                if(callback != null) {callback.error()}
            }
        })
    }

    /**
     * Completion hook for showMessage and showError. It runs after the overlay has been hidden.
     */
    interface Callback {
        fun onComplete()
    }

    // Transactions that insert an unregistered LoyaltyCard (type 0) or User (type 1).
    class RealmInitializer private constructor(private val type: Int) : Realm.Transaction {

        /**
         * Any type other than 0 or 1 writes nothing.
         */
        override fun execute(realm: Realm) {
            when (type) {
                0 -> {
                    val card = LoyaltyCard()
                    card.registered = false
                    realm.copyToRealm(card)
                }
                1 -> {
                    val user = User()
                    user.registered = false
                    realm.copyToRealm(user)
                }
            }
        }

        companion object {
            /**
             * The private constructor limits the instances to these two.
             */
            val LOYALTY_CARD_INIT = RealmInitializer(0)
            val USER_INIT = RealmInitializer(1)
        }
    }
}
