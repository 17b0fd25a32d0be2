// The accessor calls that the shrunk code makes on r0.g1_2 (MutableState), handed on to its value.
package app.lansarex.productcard

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
