/*
 * Checks the startup repositories (splash data, fallback settings and the user's apps) by calling
 * their suspend functions directly under runBlocking. The tests read the JSON or models they
 * return, with no view model or LiveData involved.
 */
package app.viewmodel

import app.repository.ApiResource
import app.repository.BaseRepository
import app.repository.calls.DefaultErrorRepository
import app.repository.calls.LoginRepository
import app.repository.calls.MyAppsRepository
import app.repository.calls.SplashRepository
import d6.AppConstants
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import store.StoreTest

class StartupDataTest : StoreTest() {
    @Test
    fun splashLoadsInitAndDefaultData() = runBlocking {
        val splash = SplashRepository(api)
        assertEquals(7, splash.getInitData("init").asJsonObject["product_count"].asInt)
        assertEquals("US", splash.getDefaultData("default-data").asJsonObject["default_country"].asString)
    }

    @Test
    fun fallbackLoadsSettingsDefaultDataAndDashboard() = runBlocking {
        val fallback = DefaultErrorRepository(api)
        assertEquals("Lansarex Store", fallback.getAppSettings("settings").asJsonObject["name"].asString)
        assertEquals(3, fallback.getDefaultData("default-data").asJsonObject["categories"].asJsonArray.size())
        assertEquals(3, fallback.getAsyncDashboard("dashboard").featured.size)
    }

    @Test
    fun listsTheUsersAppsUntilLogout() = runBlocking {
        // Bob's login token is stored in AppConstants.accessToken, the only way a token reaches
        // fetchApps in this test. startStore resets it to empty before every test.
        AppConstants.accessToken = LoginRepository(api).performLogin("bob@example.com", hashMapOf("password" to "secret2")).token!!
        val apps = MyAppsRepository(api)
        assertEquals("Bob's shop", apps.fetchApps(HashMap()).asJsonArray.single().asJsonObject["name"].asString)
        apps.logout()
        // After logout, the call is wrapped in BaseRepository.safeApiCall. The test expects
        // safeApiCall to turn the failure into an ApiResource.Error with code 401 rather than let
        // it throw.
        val after = BaseRepository.safeApiCall { apps.fetchApps(HashMap()) }
        assertEquals(401, (after as ApiResource.Error).code)
    }
}
