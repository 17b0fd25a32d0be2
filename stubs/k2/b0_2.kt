// Shrunk names of Compose's FontWeight constants.
package k2

import androidx.compose.ui.text.font.FontWeight

object b0_2 {
    val p = FontWeight.Light
    val q = FontWeight.Normal
    val r = FontWeight.Medium
    val s = FontWeight.Bold
    val t = FontWeight.SemiBold
}
