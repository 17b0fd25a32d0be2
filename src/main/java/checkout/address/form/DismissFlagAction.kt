package checkout.address.form

import r0.g1_2

class DismissFlagAction(private val expanded: g1_2<Boolean>): Function0<Unit>{
    override fun invoke(){
        // Sets false whatever the current value; there is no toggle here.
        expanded.setValue(false)
    }
}
