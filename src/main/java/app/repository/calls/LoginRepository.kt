/*
 * Account calls. Login and registration send map bodies with the default headers. The cookie and
 * profile calls use sessionHeaders, which add the user id header and put the session token in
 * Authorization, replacing any app token there.
 */
package app.repository.calls

import app.repository.BaseRepository
import network.ApiInterface

class LoginRepository(val apiInterface: ApiInterface) : BaseRepository() {
    /**
     * Copies loginFields so the caller's map is left unchanged. The email argument overrides any
     * "email" key already in the map.
     */
    suspend fun performLogin(email: String, loginFields: HashMap<String, String>) =
        apiInterface.performLogin("login", buildHeaders(), HashMap(loginFields).apply { put("email", email) })

    suspend fun registerUser(email: String, password: String, name: String) =
        apiInterface.registerUser("register", buildHeaders(), hashMapOf("email" to email, "password" to password, "name" to name))

    /**
     * userId appears in both the path and the id header.
     */
    suspend fun getUserAuthCookies(userId: String, sessionToken: String) =
        apiInterface.getUserAuthCookies("users/$userId/cookies", sessionHeaders(userId, sessionToken))

    suspend fun getUserProfile(userId: String, sessionToken: String) =
        apiInterface.getUserProfile("users/$userId", sessionHeaders(userId, sessionToken))
}

/** Headers of a call made for [userId] with the session token the store gave at login. */
fun BaseRepository.sessionHeaders(userId: String, sessionToken: String) =
    buildHeaders(userId).apply { put("Authorization", "Bearer $sessionToken") }
