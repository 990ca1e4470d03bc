// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-adapters, not served):
// the android:text adapter, which leaves the view alone when the text has not changed.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.getClass() == oldText.getClass() && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
