/*
 * Copies each new text into state with no filtering, so every value replaces the old one.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

class StringStateSetter(private val state: MutableState<String>)  : Function1<String, Unit>{
    override fun invoke(text: String) {
        state.value = text
    }
}
