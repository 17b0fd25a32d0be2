/*
 * Flips expanded only when the list given at construction is not empty. Unlike a state-backed
 * list, it does not see later changes.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class ExpandableListToggle (private val options: ArrayList<String>, private val expanded: MutableState<Boolean>): Function0<Unit> {
    override fun invoke(){
        if(!options.isNullOrEmpty()){
            expanded.value = !expanded.value
        }
    }
}
