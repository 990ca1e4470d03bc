/*
 * Styles a tappable text span in the given color on a white background with no underline, and
 * passes each tap to the wrapped click listener.
 */
package app.input

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import tk.misalia.`is`.teogkaffi.R

class ClickableLinkSpan(val listener: View.OnClickListener, val color: Int, val flags: Int, extra: Int, var context: Context?) : ClickableSpan() {
    override fun onClick(v: View) {
        listener.onClick(v)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        // context must be non-null when the span is drawn, since the white is read from resources.
        ds.bgColor = ContextCompat.getColor(context!!, R.color.white)
        ds.isUnderlineText = false
    }


}
