// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_info
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_info

import kotlinx.android.synthetic.cachedView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.onlineShop: TextView get() = requireView().cachedView(R.id.onlineShop)
val Fragment.course: TextView get() = requireView().cachedView(R.id.course)
val Fragment.information: TextView get() = requireView().cachedView(R.id.information)
val Fragment.terms: TextView get() = requireView().cachedView(R.id.terms)
val Fragment.settings: TextView get() = requireView().cachedView(R.id.settings)
val Fragment.facebook: TextView get() = requireView().cachedView(R.id.facebook)
val Fragment.twitter: TextView get() = requireView().cachedView(R.id.twitter)
val Fragment.instagram: TextView get() = requireView().cachedView(R.id.instagram)
val Fragment.privacyPolicy: TextView get() = requireView().cachedView(R.id.privacyPolicy)
val Fragment.infoLoyaltyPointsContainer: LinearLayout
    get() = requireView().cachedView(R.id.infoLoyaltyPointsContainer)
val Fragment.infoLoyaltyPoints: TextView get() = requireView().cachedView(R.id.infoLoyaltyPoints)
val Fragment.infoFragmentContainer: FrameLayout
    get() = requireView().cachedView(R.id.infoFragmentContainer)
