package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: toggle the provider's flag together with the expanded state
class ToggleVisibilityAction(
    private val provider: StringResourceProvider,
    private val selectedCountry: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Both flags flip independently, so if they ever differ they stay different after every call.
     */
    override fun invoke() {
        // Flip the provider's menu flag
        provider.menuExpanded = !provider.menuExpanded

        // Flip the expanded state
        selectedCountry.value = !selectedCountry.value
    }
}
