package checkout.address.form

import r0.g1_2

internal class ExpandableListToggle (private val options: ArrayList<String>, private val expanded: g1_2<Boolean>): Function0<Unit> {
    override fun invoke(){
        // An empty list makes this a no-op, and expanded keeps its value.
        if(!options.isNullOrEmpty()){
            expanded.setValue(!expanded.getValue())
        }
    }
}
