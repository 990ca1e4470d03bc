// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_coffee_house_tab
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_coffee_house_tab

import kotlinx.android.synthetic.cachedView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.view.NonSwipeableViewPager

val Fragment.viewPager: NonSwipeableViewPager get() = requireView().cachedView(R.id.viewPager)
val Fragment.tabLayout: TabLayout get() = requireView().cachedView(R.id.tabLayout)
val Fragment.loyaltyPoints: TextView get() = requireView().cachedView(R.id.loyaltyPoints)
val Fragment.loyaltyPointsContainer: LinearLayout
    get() = requireView().cachedView(R.id.loyaltyPointsContainer)
