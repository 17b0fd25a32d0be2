/*
 * Assigns every incoming text to state unchanged, and readers of state see the latest value.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class StringUpdater(private val state: MutableState<String>): Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
