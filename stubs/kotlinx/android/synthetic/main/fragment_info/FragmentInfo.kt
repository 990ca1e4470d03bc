// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_info
// (the plugin can't load under Maven): one findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_info

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.onlineShop: TextView get() = requireView().findViewById(R.id.onlineShop)
val Fragment.course: TextView get() = requireView().findViewById(R.id.course)
val Fragment.information: TextView get() = requireView().findViewById(R.id.information)
val Fragment.terms: TextView get() = requireView().findViewById(R.id.terms)
val Fragment.settings: TextView get() = requireView().findViewById(R.id.settings)
val Fragment.facebook: TextView get() = requireView().findViewById(R.id.facebook)
val Fragment.twitter: TextView get() = requireView().findViewById(R.id.twitter)
val Fragment.instagram: TextView get() = requireView().findViewById(R.id.instagram)
val Fragment.privacyPolicy: TextView get() = requireView().findViewById(R.id.privacyPolicy)
val Fragment.infoLoyaltyPointsContainer: LinearLayout
    get() = requireView().findViewById(R.id.infoLoyaltyPointsContainer)
val Fragment.infoLoyaltyPoints: TextView get() = requireView().findViewById(R.id.infoLoyaltyPoints)
val Fragment.infoFragmentContainer: FrameLayout
    get() = requireView().findViewById(R.id.infoFragmentContainer)
