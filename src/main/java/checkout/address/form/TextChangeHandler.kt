/*
 * Stores each changed text straight into state, applying no checks before the assignment.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

class TextChangeHandler(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(text: String){
        state.value = text
    }
}
