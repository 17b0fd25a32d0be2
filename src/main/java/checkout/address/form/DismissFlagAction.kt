/*
 * Sets expanded to false on every call, so repeated calls keep it closed.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

class DismissFlagAction(private val expanded: MutableState<Boolean>): Function0<Unit>{
    override fun invoke(){
        expanded.value = false
    }
}
