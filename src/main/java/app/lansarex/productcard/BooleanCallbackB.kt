package app.lansarex.productcard

// Forwards the value to the wrapped callback.
class BooleanCallbackB(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Calls the wrapped callback once with the same value and adds no logic of its own.
        callback(value)
    }
}
