/*
 * Overwrites state with each incoming text, keeping no earlier value or history.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class TextStateWriter(private val state: MutableState<String>)  : Function1<String, Unit> {
    override fun invoke(text: String){
        state.value = text
    }
}
