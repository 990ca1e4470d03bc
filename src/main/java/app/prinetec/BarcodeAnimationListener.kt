/*
 * Mirrors the barcode animation's running state into the owning card fragment's animating flag,
 * set on start and cleared on end.
 */
package app.prinetec

import android.view.animation.Animation

class BarcodeAnimationListener(private val owner:LoyaltyCardTabCardFragment): Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) { }

    override fun onAnimationEnd(animation: Animation?) {
        owner.animating = false
    }

    override fun onAnimationStart(animation: Animation?) {
        owner.animating = true
    }
}
