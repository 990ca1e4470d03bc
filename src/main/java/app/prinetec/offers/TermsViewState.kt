/*
 * Observable state for a terms screen: acceptance is passed in, and loading, body and title are
 * set by the response callbacks.
 */
package app.prinetec.offers

import android.text.Spanned
import androidx.databinding.ObservableField

class TermsViewState constructor(val accepted: ObservableField<Boolean>) {
    var loading: ObservableField<Boolean> = ObservableField(false)
    var body: ObservableField<Spanned?> = ObservableField()
    var title: ObservableField<String?> = ObservableField()

}
