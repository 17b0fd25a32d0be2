/*
 * Puts whatever text arrives into state, replacing the previous content without any validation.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class TextFieldUpdater(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
