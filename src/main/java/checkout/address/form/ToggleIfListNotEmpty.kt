package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: toggle flag if list is not empty
class ToggleIfListNotEmpty(
    private val list: ArrayList<String>?,
    private val flag: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A null or empty list leaves the flag unchanged; otherwise it is inverted.
        if (!list.isNullOrEmpty()) { flag.value = !flag.value }
    }
}
