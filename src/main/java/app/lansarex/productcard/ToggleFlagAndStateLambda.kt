/*
 * Flips both the compose state and the item's expanded field when called with true, and does
 * nothing for false. Each is flipped from its own value, so the two are equal afterwards only if
 * they were equal before.
 */
package app.lansarex.productcard

import androidx.compose.runtime.MutableState

class ToggleFlagAndStateLambda(
    val flagState: MutableState<Boolean>,
    val item: PostListValue,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        if (p0 as Boolean) {
            flagState.value = !flagState.value
            item.expanded = !item.expanded
        }
    }
}
