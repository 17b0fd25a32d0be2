package app.lansarex.android.network.models.cart

/** [unavailable] holds the ids of the items whose quantity the stock cannot cover. */
data class VerifyCartItemsResponse(val cart_id: String, val valid: Boolean, val unavailable: List<String>)
