/*
 * Flips expanded only while options.value holds at least one item. With a null or empty list, the
 * call does nothing.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

class DropdownListToggle(private val options: MutableState<ArrayList<String>>,private val expanded: MutableState<Boolean>): Function0<Unit> {
    override fun invoke(){
        if(!options.value.isNullOrEmpty()){
            expanded.value = !expanded.value
        }
    }
}
