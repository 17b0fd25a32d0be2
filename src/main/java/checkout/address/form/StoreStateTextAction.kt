/*
 * Text-change callback that writes each received string into the shared state as is, replacing the
 * old value.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// Helper class: store the given text
class StoreStateTextAction(private val state: MutableState<String>) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(text: String) {
        state.value = text
    }
}
