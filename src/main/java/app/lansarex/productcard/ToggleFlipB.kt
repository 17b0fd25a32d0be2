package app.lansarex.productcard

import androidx.compose.runtime.MutableState

// On true, flips the state and the post's expanded flag.
class ToggleFlipB(
    private val state: MutableState<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // Only true triggers a flip, and the two values are inverted separately, not copied
        // across.
        if (isSelected) {
            val isCurrentlyExpanded = state.value
            state.value = !isCurrentlyExpanded
            post.expanded = !post.expanded
        }
    }
}
