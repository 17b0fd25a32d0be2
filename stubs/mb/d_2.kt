// Stand-in for the event-transport library's event store (internal to that library): h() is the
// clean-up run inside a critical section; it drops the stored events and returns how many it dropped.
package mb

class d_2 {
    val events = ArrayList<Any>()

    fun h(): Any? = events.size.also { events.clear() }
}
