// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_info
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_info

import kotlinx.android.extensions.findCachedViewById
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.onlineShop: TextView get() = findCachedViewById(R.id.onlineShop)
val Fragment.course: TextView get() = findCachedViewById(R.id.course)
val Fragment.information: TextView get() = findCachedViewById(R.id.information)
val Fragment.terms: TextView get() = findCachedViewById(R.id.terms)
val Fragment.settings: TextView get() = findCachedViewById(R.id.settings)
val Fragment.facebook: TextView get() = findCachedViewById(R.id.facebook)
val Fragment.twitter: TextView get() = findCachedViewById(R.id.twitter)
val Fragment.instagram: TextView get() = findCachedViewById(R.id.instagram)
val Fragment.privacyPolicy: TextView get() = findCachedViewById(R.id.privacyPolicy)
val Fragment.infoLoyaltyPointsContainer: LinearLayout
    get() = findCachedViewById(R.id.infoLoyaltyPointsContainer)
val Fragment.infoLoyaltyPoints: TextView get() = findCachedViewById(R.id.infoLoyaltyPoints)
val Fragment.infoFragmentContainer: FrameLayout
    get() = findCachedViewById(R.id.infoFragmentContainer)
