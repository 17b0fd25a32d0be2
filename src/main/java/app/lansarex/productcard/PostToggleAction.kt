package app.lansarex.productcard

import com.appmysite.baselibrary.custompost.AMSPostListView

class PostToggleAction(
    val view: AMSPostListView,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 picks the callback: true calls onPostUpdated, false calls onPostSelected.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        p0 as PostListValue
        p1 as Boolean
        p2 as Int
        view.listener?.let { if (p1) it.onPostUpdated(p0) else it.onPostSelected(p0) }
    }
}
