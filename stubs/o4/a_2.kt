// Shrunk name of paging-compose's LazyPagingItems, whose presenter (c) refreshes with e().
package o4

import androidx.paging.compose.LazyPagingItems

class a_2<T : Any>(val items: LazyPagingItems<T>) {
    val c = Presenter()

    inner class Presenter {
        fun e() = items.refresh()
    }
}
