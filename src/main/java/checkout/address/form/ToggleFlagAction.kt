/*
 * Click action that flips the boolean state, so repeated calls alternate it between true and
 * false.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: toggle boolean state
class ToggleFlagAction(private val state: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}
