package app.lansarex.productcard

import r0.g1_2

// Stores the value in the state and in the post's expanded flag.
class ToggleStateSetterB(
    private val state: g1_2<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        // Writes one value to both, keeping the compose state and the post's expanded flag equal.
        state.setValue(isExpanded)
        post.expanded = isExpanded
    }
}
