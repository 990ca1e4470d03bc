// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_settings
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_settings

import kotlinx.android.extensions.findCachedViewById
import android.widget.Button
import android.widget.ImageButton
import android.widget.Switch
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.reminderSwitch: Switch get() = findCachedViewById(R.id.reminderSwitch)
val Fragment.gpsSwitch: Switch get() = findCachedViewById(R.id.gpsSwitch)
val Fragment.facebookSwitch: Switch get() = findCachedViewById(R.id.facebookSwitch)
val Fragment.backButton: ImageButton get() = findCachedViewById(R.id.backButton)
val Fragment.unregisterLoyalty: Button get() = findCachedViewById(R.id.unregisterLoyalty)
