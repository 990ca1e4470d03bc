// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_numpad
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_numpad

import kotlinx.android.extensions.findCachedViewById
import android.widget.Button
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.zero: Button get() = findCachedViewById(R.id.zero)
val Fragment.one: Button get() = findCachedViewById(R.id.one)
val Fragment.two: Button get() = findCachedViewById(R.id.two)
val Fragment.three: Button get() = findCachedViewById(R.id.three)
val Fragment.four: Button get() = findCachedViewById(R.id.four)
val Fragment.five: Button get() = findCachedViewById(R.id.five)
val Fragment.six: Button get() = findCachedViewById(R.id.six)
val Fragment.seven: Button get() = findCachedViewById(R.id.seven)
val Fragment.eight: Button get() = findCachedViewById(R.id.eight)
val Fragment.nine: Button get() = findCachedViewById(R.id.nine)
val Fragment.erase: Button get() = findCachedViewById(R.id.erase)
val Fragment.continueBtn: Button get() = findCachedViewById(R.id.continueBtn)
