package app.lansarex.productcard

import androidx.compose.runtime.MutableState

// Stores the value in the state and in the post's expanded flag.
class ToggleStateSetterB(
    private val state: MutableState<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        // Writes one value to both, keeping the compose state and the post's expanded flag equal.
        state.value = isExpanded
        post.expanded = isExpanded
    }
}
