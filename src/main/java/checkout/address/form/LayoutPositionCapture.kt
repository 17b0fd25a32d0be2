/*
 * Stores the measured size of the laid-out element into state on each callback, converting integer
 * pixels to a float Size. Only the size is recorded.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class LayoutPositionCapture(private val state: MutableState<Size>): Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // For example, a size of 300 by 48 becomes Size(300f, 48f).
        state.value = coordinates.size.toSize()
    }
}
