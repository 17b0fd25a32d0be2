// Shrunk name of Compose's MutableState; its getValue()/setValue() calls are extensions in the
// packages that make them.
package r0

typealias g1_2<T> = androidx.compose.runtime.MutableState<T>
