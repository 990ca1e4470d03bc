// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_home
// (the plugin can't load under Maven): one findViewById per property the code uses, kept for the
// fragment's view as the plugin's view cache keeps it: the pages inside viewPager have their own
// tabLayout, and the first lookup (in onViewCreated, before any page exists) is the one kept.
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.view.NonSwipeableViewPager

@Suppress("UNCHECKED_CAST")
private fun <T : View> Fragment.cachedView(id: Int): T {
    val root = requireView()
    return (root.getTag(id) ?: root.findViewById<T>(id).also { root.setTag(id, it) }) as T
}

val Fragment.viewPager: NonSwipeableViewPager get() = cachedView(R.id.viewPager)
val Fragment.tabLayout: TabLayout get() = cachedView(R.id.tabLayout)
