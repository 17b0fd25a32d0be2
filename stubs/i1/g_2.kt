// Shrunk name of Compose's Size, boxed; e() is a size's width.
package i1

import androidx.compose.ui.geometry.Size

class g_2(val size: Size) {
    companion object {
        fun e(size: Size) = size.width
    }
}
