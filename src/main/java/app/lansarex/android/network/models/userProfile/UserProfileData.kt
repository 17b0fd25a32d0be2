/*
 * A user's profile. The name, token and address maps may be null.
 */
package app.lansarex.android.network.models.userProfile

data class UserProfileData(
    val id: String,
    val email: String,
    val name: String?,
    val token: String?,
    val billing: Map<String, String>?,
    val shipping: Map<String, String>?
)
