// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout item_points
// (the plugin can't load under Maven): one findViewById per property the code uses.
package kotlinx.android.synthetic.main.item_points.view

import android.view.View
import android.widget.TextView
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.type.CircularImageView

val View.itemTitle: TextView get() = findViewById(R.id.itemTitle)
val View.itemDate: TextView get() = findViewById(R.id.itemDate)
val View.itemPoints: TextView get() = findViewById(R.id.itemPoints)
val View.locationIcon: CircularImageView get() = findViewById(R.id.locationIcon)
