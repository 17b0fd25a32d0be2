package checkout.address.form

import android.content.Context

/** The address form's holder: its strings and whether the second address line shows. */
class StringResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    var menuExpanded = false

    /** The shrunk form code's name for [menuExpanded]. */
    var isAddressLine2Show: Boolean
        get() = menuExpanded
        set(value) {
            menuExpanded = value
        }
}

/** The shrunk form code's name for the same holder. */
typealias AddressFormState = StringResourceProvider
