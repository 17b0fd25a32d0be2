/*
 * Adapts a typed Boolean callback to an untyped one-argument function, casting each argument
 * first.
 */
package app.lansarex.productcard

class BoolCallbackWrapper(
    val callback: (Boolean) -> Unit,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A non-Boolean or null argument throws ClassCastException before the callback runs.
        p1 as Boolean
        callback(p1)
    }
}
