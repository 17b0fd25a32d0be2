/*
 * Replaces state's value with each text passed in, with no conditions on its content.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class TextValueUpdater(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
