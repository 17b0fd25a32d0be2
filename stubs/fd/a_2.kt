// Stand-in for the crash reporter's deferred analytics proxy (internal to that library): its
// breadcrumb source (b) and the handlers kept for later registration (c).
package fd

class a_2(var b: id.b_2) {
    val c = ArrayList<id.a_2>()
}
