package app.lansarex.productcard

import androidx.compose.runtime.MutableState

// On true, flips the state and the post's expanded flag.
class ToggleFlipA(
    private val state: MutableState<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isToggled: Boolean) {
        // False does nothing; each target is negated on its own, so any earlier mismatch between
        // them remains.
        if (isToggled) {
            val current = state.value
            state.value = !current
            post.expanded = !post.expanded
        }
    }
}
