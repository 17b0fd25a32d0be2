// Shrunk name of Compose's Font(resId, weight).
package k2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object r_2 {
    fun a(resId: Int, weight: FontWeight) = Font(resId, weight)
}
