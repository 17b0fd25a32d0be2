package checkout.address.form

import androidx.compose.runtime.MutableState

/** A menu pick: puts [item] in the field's text and closes the menu. */
class SelectListItemAction(
    private val text: MutableState<String>,
    private val item: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        text.value = item
        expanded.value = false
    }
}

typealias DropdownChoiceSelect = SelectListItemAction
