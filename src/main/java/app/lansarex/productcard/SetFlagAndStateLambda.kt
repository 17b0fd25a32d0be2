/*
 * Sets both the compose state and the item's expanded field to the Boolean it receives, so the two
 * stay in step.
 */
package app.lansarex.productcard

import androidx.compose.runtime.MutableState

class SetFlagAndStateLambda(
    val flagState: MutableState<Boolean>,
    val item: PostListValue,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        p as Boolean
        flagState.value = p
        item.expanded = p
    }
}
