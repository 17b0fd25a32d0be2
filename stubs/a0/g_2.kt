// Shrunk name of Compose's Offset(x, y).
package a0

import androidx.compose.ui.geometry.Offset

object g_2 {
    fun g(x: Float, y: Float) = Offset(x, y)
}
