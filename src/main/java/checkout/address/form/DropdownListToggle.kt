package checkout.address.form

import r0.g1_2

class DropdownListToggle(private val options: g1_2<ArrayList<String>>,private val expanded: g1_2<Boolean>): Function0<Unit> {
    override fun invoke(){
        // Options are read at click time, so a list filled later enables toggling.
        if(!options.getValue().isNullOrEmpty()){
            expanded.setValue(!expanded.getValue())
        }
    }
}
