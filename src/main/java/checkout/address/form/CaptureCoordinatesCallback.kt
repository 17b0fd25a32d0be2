/*
 * Layout callback that stores the measured size of the coordinates as a float Size in shared
 * state, so composables reading it recompose when the value differs.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import kotlin.jvm.internal.Lambda

// Helper class: store the size of the laid-out element
class CaptureCoordinatesCallback(private val state: MutableState<Size>) : Lambda<Unit>(1), Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates.size.toSize()
    }
}
