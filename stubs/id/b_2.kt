// Stand-ins for the crash reporter's breadcrumb source, handler and disabled source (internal to
// that library).
package id

/** A breadcrumb handler. */
interface a_2

/** A breadcrumb source: a() registers a handler with it. */
interface b_2 {
    fun a(handler: a_2)
}

/** The source in place while breadcrumbs are disabled: it takes handlers and does nothing. */
class c_2 : b_2 {
    override fun a(handler: a_2) {}
}
