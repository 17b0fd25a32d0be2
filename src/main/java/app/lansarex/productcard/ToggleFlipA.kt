package app.lansarex.productcard

import r0.g1_2

// On true, flips the state and the post's expanded flag.
class ToggleFlipA(
    private val state: g1_2<Boolean>,
    private val post: PostListValue
) : (Boolean) -> Unit {
    override fun invoke(isToggled: Boolean) {
        // False does nothing; each target is negated on its own, so any earlier mismatch between
        // them remains.
        if (isToggled) {
            val current = state.getValue()
            state.setValue(!current)
            post.expanded = !post.expanded
        }
    }
}
