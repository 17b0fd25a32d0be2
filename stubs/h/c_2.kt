// Shrunk holder of two library calls: L is Int.sp, q clamps a value to a range.
package h

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object c_2 {
    fun L(value: Int): TextUnit = value.sp

    fun q(value: Double, min: Float, max: Float): Double = value.coerceIn(min.toDouble(), max.toDouble())
}
