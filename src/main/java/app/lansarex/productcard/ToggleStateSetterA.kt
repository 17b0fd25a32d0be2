package app.lansarex.productcard

import androidx.compose.runtime.MutableState

// Stores the value in the state and in the post's expanded flag.
class ToggleStateSetterA(
    private val state: MutableState<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isToggled: Boolean) {
        // Both targets get the same value, so the state and the post agree afterwards.
        state.value = isToggled
        post.expanded = isToggled
    }
}
