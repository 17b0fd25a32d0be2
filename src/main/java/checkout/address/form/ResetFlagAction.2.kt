package checkout.address.form

import r0.g1_2

class ResetFlagAction(private val expanded: g1_2<Boolean>): Function0<Unit> {
    override fun invoke(){
        // Always writes false, so repeated calls give the same result.
        expanded.setValue(false)
    }
}
