package checkout.address.form

import androidx.compose.runtime.MutableState

/** A menu pick: makes [name] the selected value and the field's text, and closes the menu. */
class SelectStateItemAction(
    private val selectedState: MutableState<String>,
    private val name: String,
    private val expanded: MutableState<Boolean>,
    private val stateText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedState.value = name
        stateText.value = name
        expanded.value = false
    }
}

typealias DropdownOptionSelect = SelectStateItemAction
