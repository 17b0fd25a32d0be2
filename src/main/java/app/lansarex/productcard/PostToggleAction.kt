/*
 * Forwards a post action from an untyped three-argument callback to the list view's listener,
 * after casting the post, the flag and the position.
 */
package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListView

class PostToggleAction(
    val view: AMSPostListView,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {
    /**
     * updated picks the callback: true calls onPostUpdated, false calls onPostSelected.
     */
    override fun invoke(post: Any?, updated: Any?, position: Any?) {
        post as PostListValue
        updated as Boolean
        // The position must be an Int or the cast throws, but it is not passed on.
        position as Int
        view.listener?.let { if (updated) it.onPostUpdated(post) else it.onPostSelected(post) }
    }
}
