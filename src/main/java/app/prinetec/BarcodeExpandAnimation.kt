/*
 * Grows the barcode image from a starting height by a set number of pixels over the animation's
 * run. On every frame it also applies prepared layout parameters to the barcode container.
 */
package app.prinetec

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import app.databinding.ViewIds

class BarcodeExpandAnimation(private val owner: LoyaltyCardTabCardFragment,
                             private val layoutParams: RelativeLayout.LayoutParams, private val barcodeView:View,
                             private val startHeight: Int, private val delta: Int
                             ): Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        owner.requireView().findViewById<RelativeLayout>(ViewIds.barcodeContainer).layoutParams = layoutParams
        // Height is the start plus the scaled delta: startHeight 540, delta 1200 and interpolated
        // time 0.5 give 1140 pixels.
        barcodeView.layoutParams.height = startHeight + (delta * interpolatedTime).toInt()
        barcodeView.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
