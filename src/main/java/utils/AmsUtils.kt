/*
 * Turns any number of Font entries into a single Compose FontFamily.
 */
package utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

object AmsUtils {
    fun getFontFamily(vararg fonts: Font) = FontFamily(*fonts)
}
