// Stands in for the synthetic view properties that the Kotlin Android Extensions plugin
// generates for the layout fragment_numpad
// (the plugin can't load under Maven): one cached findViewById per property the code uses.
package kotlinx.android.synthetic.main.fragment_numpad

import kotlinx.android.synthetic.cachedView
import android.widget.Button
import androidx.fragment.app.Fragment
import tk.misalia.`is`.teogkaffi.R

val Fragment.zero: Button get() = requireView().cachedView(R.id.zero)
val Fragment.one: Button get() = requireView().cachedView(R.id.one)
val Fragment.two: Button get() = requireView().cachedView(R.id.two)
val Fragment.three: Button get() = requireView().cachedView(R.id.three)
val Fragment.four: Button get() = requireView().cachedView(R.id.four)
val Fragment.five: Button get() = requireView().cachedView(R.id.five)
val Fragment.six: Button get() = requireView().cachedView(R.id.six)
val Fragment.seven: Button get() = requireView().cachedView(R.id.seven)
val Fragment.eight: Button get() = requireView().cachedView(R.id.eight)
val Fragment.nine: Button get() = requireView().cachedView(R.id.nine)
val Fragment.erase: Button get() = requireView().cachedView(R.id.erase)
val Fragment.continueBtn: Button get() = requireView().cachedView(R.id.continueBtn)
