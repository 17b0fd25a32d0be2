package app.lansarex.productcard

// Forwards the value to the wrapped callback.
class BooleanCallbackA(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    /**
     * Calls the wrapped callback once with the same value and adds no logic of its own.
     */
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
