package app.lansarex.productcard

import r0.g1_2

// Stores the value in the state and in the post's expanded flag.
class ToggleStateSetterA(
    private val state: g1_2<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isToggled: Boolean) {
        // Both targets get the same value, so the state and the post agree afterwards.
        state.setValue(isToggled)
        post.expanded = isToggled
    }
}
