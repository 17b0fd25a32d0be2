/*
 * Builds one font family from the app's regular and bold font resources, for shared use.
 */
package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import app.lansarex.android.R
import utils.AmsUtils

object AppFonts {
    val primaryFontFamily = AmsUtils.getFontFamily(Font(R.font.axiforma_regular), Font(R.font.axiforma_bold, FontWeight.Bold))
}
