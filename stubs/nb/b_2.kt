// Stand-in for the event-transport library's synchronization guard (internal to that library): only
// its critical-section type, run with execute().
package nb

interface b_2 {
    interface a_2<T> {
        fun execute(): T
    }
}
