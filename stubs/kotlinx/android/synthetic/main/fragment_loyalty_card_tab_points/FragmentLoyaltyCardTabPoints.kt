// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_loyalty_card_tab_points
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_loyalty_card_tab_points

import kotlinx.android.extensions.findCachedViewById
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import tk.misalia.`is`.teogkaffi.R

val Fragment.noTransfers: TextView get() = findCachedViewById(R.id.noTransfers)
val Fragment.gridView: RecyclerView get() = findCachedViewById(R.id.gridView)
