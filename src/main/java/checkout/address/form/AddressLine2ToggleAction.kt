/*
 * Each call flips formState.isAddressLine2Show and the expanded state together, so two calls put
 * both values back where they started.
 */
package checkout.address.form

import androidx.compose.runtime.MutableState

internal class AddressLine2ToggleAction(private val formState: StringResourceProvider, private val expanded: MutableState<Boolean>):Function0<Unit>{
    override fun invoke(){
        // xor true inverts the flag: true becomes false and false becomes true.
        formState.isAddressLine2Show = formState.isAddressLine2Show xor true
        expanded.value = !expanded.value
    }
}
