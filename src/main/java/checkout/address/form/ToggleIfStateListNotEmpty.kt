package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: toggle flag if the list held in state is not empty
class ToggleIfStateListNotEmpty(
    private val list: MutableState<ArrayList<String>>,
    private val state: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // An empty list leaves the flag unchanged; otherwise each call inverts it.
        if (!list.value.isNullOrEmpty()) {
            state.value = !state.value
        }
    }
}
