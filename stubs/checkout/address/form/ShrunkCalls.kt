// The member calls that the shrunk form code makes on Compose types under their shrunk names
// (r0.j_2 Composer, r0.g1_2 MutableState, l1.e_2 DrawScope, w1.o_2 LayoutCoordinates), handed on.
package checkout.address.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates

fun Composer.s() = skipping
fun Composer.x() = skipToGroupEnd()
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.J(value: Any?) = changed(value)
fun Composer.f() = rememberedValue()
fun Composer.E(value: Any?) = updateRememberedValue(value)
fun Composer.H() = endReplaceableGroup()
val Composer.Companion.a_2 get() = this
val Composer.Companion.a get() = Composer.Empty

fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

fun DrawScope.b() = size

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.w0(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, defaults: Int) =
    scope.drawLine(color, start, end, pathEffect = pathEffect)

fun LayoutCoordinates.a() = size
