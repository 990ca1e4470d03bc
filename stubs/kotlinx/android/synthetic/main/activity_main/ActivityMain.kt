// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout activity_main
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.activity_main

import kotlinx.android.synthetic.cachedView
import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import tk.misalia.`is`.teogkaffi.R

val Activity.fragment_container: FrameLayout get() = window.decorView.cachedView(R.id.fragment_container)
val Activity.messageOverlay: RelativeLayout get() = window.decorView.cachedView(R.id.messageOverlay)
val Activity.messageBox: RelativeLayout get() = window.decorView.cachedView(R.id.messageBox)
val Activity.messageText: TextView get() = window.decorView.cachedView(R.id.messageText)
val Activity.progressBarBox: LinearLayout get() = window.decorView.cachedView(R.id.progressBarBox)
val Activity.errorBox: LinearLayout get() = window.decorView.cachedView(R.id.errorBox)
val Activity.errorText: TextView get() = window.decorView.cachedView(R.id.errorText)
val Activity.dismissErrorBtn: Button get() = window.decorView.cachedView(R.id.dismissErrorBtn)
val Activity.lottieCup: LottieAnimationView get() = window.decorView.cachedView(R.id.lottieCup)
