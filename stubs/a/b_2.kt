// Shrunk name of Compose's IntSize.toSize().
package a

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object b_2 {
    fun u(size: IntSize) = size.toSize()
}
