/*
 * Caps the total text length at maxLength while typing. Inserted text is trimmed to the room left,
 * and a surrogate pair is never split.
 */
package app.input

import android.text.InputFilter
import android.text.Spanned

class LengthLimitFilter(var maxLength: Int) : InputFilter.LengthFilter(maxLength) {


    override fun getMax(): Int {
        return maxLength
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        // Room left once the replaced range is gone: with maxLength 5, dest "abcd" and nothing
        // replaced, keep is 5 - (4 - 0) = 1.
        var keep: Int = maxLength - (dest.length - (dend - dstart))

        if (keep <= 0) {
            return ""
        } else if (keep >= end - start) {
            return null // keep original
        } else {
            keep += start
            if (Character.isHighSurrogate(source.get(keep - 1))) {
                --keep

                if (keep == start) {
                    return ""
                }
            }
            return source.subSequence(start, keep)
        }


    }

}
