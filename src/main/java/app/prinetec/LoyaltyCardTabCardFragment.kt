/*
 * Shows the stored loyalty card's points, number and an EAN-13 barcode, and toggles the barcode
 * between a collapsed strip and a full-page view on tap. onViewCreated opens a Realm instance,
 * reads the first LoyaltyCard, fills the texts and registers a change listener, then draws the
 * barcode bitmap once layout has run. A tap either collapses the container and restores the saved
 * window brightness, or raises brightness to full and starts BarcodeExpandAnimation, whose
 * listener keeps animating current. The expanded, animating, animation, collapsedHeight and
 * savedBrightness fields are public because the parent tab fragment reads and resets them on back
 * press. onDestroyView releases the listener and the Realm instance.
 */
package app.prinetec

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.ViewIds
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.realm.Realm
import io.realm.RealmChangeListener
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard

class LoyaltyCardTabCardFragment : BaseFragment(), View.OnClickListener {

    override fun getFragmentTag(): String {
        return "LoyaltyCardTabCardFragment"
    }

    /**
     * Collapsed barcode container height in dp; the expand animation starts 20 dp below it.
     */
    val collapsedHeight = 200f
    var expanded = false
    /**
     * Window brightness from before expansion, written back on collapse here or in the parent's
     * back handling.
     */
    var savedBrightness:Float? = 0f
    var loyaltyCard: LoyaltyCard? = null
    /**
     * The instance the card came from and the card's change listener, both released when the view
     * goes.
     */
    private var realm: Realm? = null
    private var cardListener: RealmChangeListener<LoyaltyCard?>? = null
    /**
     * Set by the change listener when the card changes while isPaused is true, and consumed by
     * onResume.
     */
    var pendingUpdate = false
    /**
     * The running expand animation, kept so a tap or a back press can cancel it.
     */
    var animation: Animation?=null
    /**
     * Maintained by BarcodeAnimationListener; cleared here directly when an animation is
     * cancelled.
     */
    var animating:Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_loyalty_tab_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is detached before the Realm is closed, since the card object belongs to
        // that instance.
        cardListener?.let { loyaltyCard?.removeChangeListener(it) }
        realm?.close()
    }

    override fun onResume() {
        super.onResume()
        // Applies a points change that arrived while paused; the flag is cleared first so the
        // update happens once.
        if(pendingUpdate) {
            pendingUpdate = false
            val pointsView = requireView().findViewById<TextView>(ViewIds.points)
            pointsView.text = getString(R.string.vildarkort_tab_points_on_card, loyaltyCard?.points.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val realm = Realm.getDefaultInstance()
        this.realm = realm
        loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()
        requireView().findViewById<ImageView>(ViewIds.barcode).setOnClickListener(this)
        val pointsView = requireView().findViewById<TextView>(ViewIds.points)
        pointsView.text = getString(R.string.vildarkort_tab_points_on_card, loyaltyCard?.points.toString())
        // Reads the points from the loyaltyCard field rather than t; while paused it only records
        // that the text is stale.
        cardListener = RealmChangeListener<LoyaltyCard?> { t ->
            if(!isPaused) {
                val pointsView = requireView().findViewById<TextView>(ViewIds.points)
                pointsView.text = getString(R.string.vildarkort_tab_points_on_card, loyaltyCard?.points.toString())
            } else {
                pendingUpdate = true
            }
        }
        loyaltyCard?.addChangeListener(cardListener!!)

        val cardNumber = requireView().findViewById<TextView>(ViewIds.barcodeText)
        cardNumber.setText(loyaltyCard?.cardNumber)

        val writer = MultiFormatWriter()
        // Posted so the image and page have been laid out and can report their real width and
        // height to the encoder.
        requireView().findViewById<ImageView>(ViewIds.loyaltyCard).post {
            try {
                val bm = writer.encode(loyaltyCard?.cardNumber, BarcodeFormat.EAN_13,
                        requireView().findViewById<ImageView>(ViewIds.loyaltyCard).width,
                        requireView().findViewById<RelativeLayout>(ViewIds.page).height, null)
                val w = bm.width
                val h = bm.height
                val pixels = IntArray(w * h);
                // Row-major copy of the bit matrix: with w 300, the module at x 5, y 2 lands at
                // index 605, black if set and white otherwise.
                for (y in 0 until h) {
                    val offset = y * w;
                    for (x in 0 until w) {
                        pixels[offset + x] = if (bm.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }

                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
                requireView().findViewById<ImageView>(ViewIds.barcode).setImageBitmap(bitmap)
            } catch (e: Exception) {
                // Any encoding or drawing failure is only printed, and the barcode image stays
                // unset.
                e.printStackTrace()
            }
        }

       val goodPointsTotal = requireView().findViewById<TextView>(ViewIds.totalPoints)
        goodPointsTotal.text = getString(R.string.vildarkort_tab_good_points_total, loyaltyCard?.points.toString(), "40")
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.barcode -> {
                // A tap during the animation cancels it first, so the toggle below starts from a
                // still view.
                if(animating)  {
                    animation?.cancel()
                    requireView().findViewById<ImageView>(ViewIds.barcode).clearAnimation()
                    animating = false
                }
                if(expanded) {
                    expanded = false
                    // 200 dp becomes 400 px at a density of 2.0, and the 10 dp top margin becomes
                    // 20 px.
                    val barcodeHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, collapsedHeight,
                            resources.getDisplayMetrics()));
                    val textHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                            resources.getDisplayMetrics()));
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barcodeHeight)
                    params.setMargins(0, textHeight, 0, 0)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    requireView().findViewById<RelativeLayout>(ViewIds.barcodeContainer).layoutParams = params
                    // Restores the brightness that was saved when the barcode was expanded.
                    val windowsLayout = activity?.window?.attributes
                    windowsLayout?.screenBrightness = savedBrightness!!
                    activity?.window?.attributes = windowsLayout
                } else {
                    expanded = true
                    val barcodeView = requireView().findViewById<ImageView>(ViewIds.barcode)
                    barcodeView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The page's measured height is the number of pixels the animation adds to the
                    // start height.
                    val delta = requireView().findViewById<RelativeLayout>(ViewIds.page).measuredHeight
                    // Starts from 180 dp, for example 540 px at a density of 3.0.
                    val startHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, collapsedHeight - 20f, resources.displayMetrics));
                    barcodeView.layoutParams.height = 1
                    barcodeView.visibility = View.VISIBLE

                    val textHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                            resources.getDisplayMetrics()));
                    // Full-size params aligned to both parent edges; the animation applies them to
                    // the container on each frame.
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.topMargin = textHeight

                    val windowsLayout = activity?.window?.attributes
                    // Keeps the current brightness for the later collapse, then sets full
                    // brightness while the barcode is shown.
                    savedBrightness = windowsLayout?.screenBrightness
                    windowsLayout?.screenBrightness = 1f
                    activity?.window?.attributes = windowsLayout

                    // Runs for 500 ms, and its listener sets animating while it runs.
                    animation = BarcodeExpandAnimation(this, params, barcodeView, startHeight, delta)
                    animation?.setAnimationListener(BarcodeAnimationListener(this))
                    animation?.duration = 500
                    barcodeView.startAnimation(animation)
                }
            }
        }
    }
}
