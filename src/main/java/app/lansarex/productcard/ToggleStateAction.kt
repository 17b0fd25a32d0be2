/*
 * Flips the Boolean held in the compose state each time it is invoked.
 */
package app.lansarex.productcard

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    val flagState: MutableState<Boolean>,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        flagState.value = !flagState.value
    }
}
