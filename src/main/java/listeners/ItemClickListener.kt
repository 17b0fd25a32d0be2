package listeners

import android.view.View
import app.lansarex.productcard.PostListValue
import com.appmysite.baselibrary.custompost.AMSPostListView

/**
 * A row tap: hands the row's post to the listener of the list view that shows the row. [kind] and
 * [adapter] name the adapter the row came from.
 */
class ItemClickListener(private val kind: Int, private val adapter: Any?, private val post: PostListValue) : View.OnClickListener {
    override fun onClick(view: View) {
        var parent = view.parent
        while (parent != null && parent !is AMSPostListView) parent = parent.parent
        (parent as AMSPostListView?)?.listener?.onPostSelected(post)
    }
}
