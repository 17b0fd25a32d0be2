package app.viewmodel

import app.repository.calls.LoginRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import store.StoreTest

class LoginViewModelTest : StoreTest() {
    private val viewModel by lazy { LoginViewModel(LoginRepository(api)) }

    private fun login(password: String) =
        viewModel.loginResult.await { viewModel.performLogin("ann@example.com", hashMapOf("password" to password)) }

    @Test
    fun logsIn() {
        val user = login("secret1").value()
        assertEquals("1", user.id)
        // Only the token's length is checked; its text is not compared.
        assertEquals(36, user.token?.length)
    }

    @Test
    fun aWrongPasswordFails() {
        assertEquals(403, login("nope").status())
    }

    @Test
    fun registersOnceByEmail() {
        val user = viewModel.registerResult.await { viewModel.registerUser("cy@example.com", "pw", "Cy") }.value()
        assertEquals("3" to "Cy", user.id to user.name)
        // Registering the same email a second time expects status 409.
        assertEquals(409, viewModel.registerResult.await { viewModel.registerUser("cy@example.com", "pw", "Cy") }.status())
    }

    @Test
    fun deliversCookiesAndProfileOnceThenNull() {
        val token = login("secret1").value().token!!
        // deliveries is used instead of await so that the LiveData can still be read after the
        // observer is removed. The null expected afterwards means the view model has cleared the
        // value once it was delivered.
        val cookies = viewModel.userAuthCookies.deliveries { viewModel.getUserAuthCookies("1", token) }
        // The first non-null delivery is expected to hold a session cookie built from the login
        // token and a user cookie for id 1.
        assertEquals(listOf("session=$token", "user=1"), cookies.first { it != null }!!.value())
        assertNull(viewModel.userAuthCookies.value)
        val profile = viewModel.userProfile.deliveries { viewModel.getUserProfile("1", token) }
        assertEquals("ann@example.com", profile.first { it != null }!!.value().email)
        assertNull(viewModel.userProfile.value)
    }
}
