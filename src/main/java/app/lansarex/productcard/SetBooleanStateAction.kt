/*
 * Sets both the compose state and the item's expanded field to the Boolean it receives, so the two
 * stay in step.
 */
package app.lansarex.productcard

import androidx.compose.runtime.MutableState

class SetBooleanStateAction(
    val flagState: MutableState<Boolean>,
    val item: PostListValue,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val value = p0 as Boolean
        flagState.value = value
        item.expanded = value
    }
}
