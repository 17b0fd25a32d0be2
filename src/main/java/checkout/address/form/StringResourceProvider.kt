package checkout.address.form

import android.content.Context

/** The address form's holder: its strings and whether the second address line shows. */
class StringResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    var isAddressLine2Show = false
}
