/*
 * Formats and checks a ten-digit personal number as it is typed. When an insert brings the field
 * to seven characters, a spaced dash goes after the sixth character. After every change the
 * listener gets the digits alone and whether they pass valid. beforeTextChanged has to run before
 * afterTextChanged so that the deleting flag describes the current edit.
 */
package app.input

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import java.util.regex.Pattern

class PersonalNumberWatcher(private var listener: Listener?) : TextWatcher {

    private val separator = '-'
    private var deleting = false

    override fun afterTextChanged(s: Editable) {
        if (!deleting && s.length == 7) {
            val filters = s.filters
            // Filters are cleared during the insert so that a length filter cannot cut the
            // separator, then restored.
            s.filters = arrayOfNulls<InputFilter>(0)
            s.insert(6, " " + separator + " ")
            s.filters = filters
        }
        if (listener != null) {
            listener!!.onDigitsChanged(Pattern.compile("[^\\d]").matcher(s.toString()).replaceAll(""))
            listener!!.onValidChanged(valid(Pattern.compile("[^\\d]").matcher(s.toString()).replaceAll("")))
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // An edit that removes more than it adds counts as deleting, so backspacing down to seven
        // characters does not insert the separator again.
        deleting = count > after
    }

    interface Listener {
        fun onDigitsChanged(digits: String)

        fun onValidChanged(valid: Boolean)
    }

    companion object {

        fun valid(digits: String): Boolean {
            // Ten digits, optionally with a dash after the sixth
            if (Pattern.compile("^[0-9]{6}-[0-9]{4}$").matcher(digits).matches() || Pattern.compile("^[0-9]{10}").matcher(digits).matches()) {
                // Weighted modulo 11 check of the ninth digit
                if (Pattern.compile("-").matcher(digits).replaceAll("").let {
                            val weights = intArrayOf(3, 2, 7, 6, 5, 4, 3, 2)
                            var sum = 0
                            for (i in weights.indices) {
                                sum += Character.getNumericValue(it[i]) * weights[i]
                            }
                            // A remainder of 0 gives check 11, which maps to the digit 0.
                            val check = 11 - sum % 11
                            Character.getNumericValue(it[8]) == if (check == 11) 0 else check
                        }) {
                    return true
                }
            }
            return false
        }
    }
}
