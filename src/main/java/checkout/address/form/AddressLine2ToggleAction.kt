package checkout.address.form

import r0.g1_2

internal class AddressLine2ToggleAction(private val formState: AddressFormState, private val expanded: g1_2<Boolean>):Function0<Unit>{
    override fun invoke(){
        // Both flags flip together, so any mismatch between them persists.
        formState.isAddressLine2Show = formState.isAddressLine2Show xor true
        expanded.setValue(!expanded.getValue())
    }
}
