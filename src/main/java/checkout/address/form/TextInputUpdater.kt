/*
 * Writes each input text directly into state, so the most recent call always wins.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class TextInputUpdater(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
