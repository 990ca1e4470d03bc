/*
 * Holds observable state for data binding. The view model registers itself as the
 * PersonalNumberWatcher listener, so digit changes go to searchQuery and validity changes go to
 * progress. textWatcher separately copies the full text after each edit into input. isSearching,
 * showContainerOnError and isCheckingOut are only set to their starting values here.
 */
package app.prinetec.offers

import android.text.Editable
import android.text.TextWatcher
import app.input.PersonalNumberWatcher
import androidx.databinding.ObservableField
import java.util.Observable

class PrineTecViewModel : Observable(), PersonalNumberWatcher.Listener {

    @JvmField var isSearching: ObservableField<Boolean> = ObservableField(false)
    var searchQuery: ObservableField<String> = ObservableField("")
    val personalNumberWatcher = PersonalNumberWatcher(this)
    @JvmField var input: ObservableField<String> = ObservableField("")

    @JvmField var progress: ObservableField<Boolean> = ObservableField(false)
    @JvmField var showContainerOnError: ObservableField<Boolean> = ObservableField(false)
    @JvmField var isCheckingOut: ObservableField<Boolean> = ObservableField(true)

    override fun onDigitsChanged(digits: String) {
        searchQuery.set(digits)
    }

    override fun onValidChanged(isValid: Boolean) {
        progress.set(isValid)
    }

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the text "null" through the string template.
            input.set("$s")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
