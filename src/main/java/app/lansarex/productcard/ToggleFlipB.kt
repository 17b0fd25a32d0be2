package app.lansarex.productcard

import r0.g1_2

// On true, flips the state and the post's expanded flag.
class ToggleFlipB(
    private val state: g1_2<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // Only true triggers a flip, and the two values are inverted separately, not copied
        // across.
        if (isSelected) {
            val isCurrentlyExpanded = state.getValue()
            state.setValue(!isCurrentlyExpanded)
            post.expanded = !post.expanded
        }
    }
}
