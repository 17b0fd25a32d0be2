/*
 * On each callback, writes the element's measured size into state as a float Size. For example,
 * 120 by 40 becomes Size(120f, 40f).
 */
package checkout.address.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class ScreenPositionCapture(private val state: MutableState<Size>): Function1<LayoutCoordinates, Unit>{
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates.size.toSize()
    }
}
