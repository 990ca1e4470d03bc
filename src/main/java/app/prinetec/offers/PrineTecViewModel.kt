package app.prinetec.offers

import android.text.Editable
import android.text.TextWatcher
import app.input.PersonalNumberWatcher
import c.j.i_2
import java.util.Observable

/**
 * Holds search and visibility state for the coffee-house screen.
 */
class PrineTecViewModel : Observable(), PersonalNumberWatcher.Listener {

    var searchVisible: i_2<Boolean> = i_2(false)
    var searchQuery: i_2<String> = i_2("")
    val searchField = PersonalNumberWatcher(this)
    var textInput: i_2<String> = i_2("")

    var progressVisible: i_2<Boolean> = i_2(false)
    var errorVisible: i_2<Boolean> = i_2(false)
    /**
     * Starts true, so the empty state shows until something updates it.
     */
    var emptyVisible: i_2<Boolean> = i_2(true)

    override fun onDigitsChanged(digits: String) {
        searchQuery.d(digits)
    }

    override fun onValidChanged(isValid: Boolean) {
        // The progress indicator follows whether the entered number is valid.
        progressVisible.d(isValid)
    }

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the text "null".
            textInput.d("$s")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
