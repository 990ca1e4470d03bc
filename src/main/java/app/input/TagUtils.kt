/*
 * String helpers for app tags and blank checks.
 */
package app.input

import java.util.regex.Pattern

object TagUtils {


    @JvmStatic fun removeMobileAppTag(tag: String?): String {

        // Removes each mobileapp_ tag with its digits, the whitespace before it and the commas
        // after it; null input gives an empty string.
        val p = Pattern.compile("\\s*mobileapp_\\d*,*")

        val m = p.matcher(tag ?: "")

        return m.replaceAll("")

    }


    object TextUtils {

        fun isBlank(s: String?): Boolean {
            if (s == null || s == "" || s.trim { it <= ' ' }.isEmpty()) {
                return true
            }
            // The text null, in any letter case, also counts as blank.
            return if (s.trim { it <= ' ' }.equals("null", ignoreCase = true)) {
                true
            } else {
                false
            }
        }

    }
}
