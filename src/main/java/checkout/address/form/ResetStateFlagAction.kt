package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: reset flag to false
class ResetStateFlagAction(private val state: MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Always sets false, so calling it twice gives the same result as once.
        state.value = false
    }
}
