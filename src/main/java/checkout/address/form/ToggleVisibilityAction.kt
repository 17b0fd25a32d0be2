package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: toggle the provider's flag together with the expanded state
class ToggleVisibilityAction(
    private val provider: StringResourceProvider,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Both flags flip independently, so if they ever differ they stay different after every call.
     */
    override fun invoke() {
        // Flip the provider's address line 2 flag
        provider.isAddressLine2Show = !provider.isAddressLine2Show

        // Flip the expanded state
        expanded.value = !expanded.value
    }
}
