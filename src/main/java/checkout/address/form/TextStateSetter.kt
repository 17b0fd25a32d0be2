/*
 * Sets state to the given text on every call, applying no filtering or trimming.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class TextStateSetter(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
