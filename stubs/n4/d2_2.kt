// Shrunk name of the paging library's PagingDataAdapter; b() is its refresh().
package n4

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class d2_2<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>?) :
    PagingDataAdapter<T, VH>(diffCallback ?: SameItem()) {
    fun b() = refresh()

    /** Compares by equality where no callback is given. */
    private class SameItem<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
