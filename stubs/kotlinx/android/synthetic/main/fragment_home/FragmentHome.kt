// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_home
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_home

import kotlinx.android.extensions.findCachedViewById
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.view.NonSwipeableViewPager

val Fragment.viewPager: NonSwipeableViewPager get() = findCachedViewById(R.id.viewPager)
val Fragment.tabLayout: TabLayout get() = findCachedViewById(R.id.tabLayout)
