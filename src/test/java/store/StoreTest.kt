package store

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.repository.ApiResource
import d6.AppConstants
import network.ApiInterface
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs each test against a fresh store stand-in, the app's store setting pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class StoreTest {
    val server = StoreServer()
    lateinit var api: ApiInterface

    @Before
    fun startStore() {
        AppConstants.storeUrl = server.start()
        AppConstants.accessToken = ""
        api = ApiInterface.create()
    }

    /** Lets calls still under way finish on the main thread, whose queue the next test starts empty. */
    @After
    fun stopStore() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30))
            Thread.sleep(10)
        }
        server.stop()
    }

    /** Every value the LiveData delivers while [action] runs and its calls complete. */
    fun <T> LiveData<T>.deliveries(action: () -> Unit): List<T?> {
        val seen = ArrayList<T?>()
        val observer = Observer<T> { seen.add(it) }
        observeForever(observer)
        seen.clear()
        action()
        val end = System.currentTimeMillis() + 5000
        while (seen.none { it != null } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        removeObserver(observer)
        return seen
    }

    /** The first result the LiveData delivers while [action] runs. */
    fun <T> LiveData<ApiResource<T>>.await(action: () -> Unit) = deliveries(action).first { it != null }!!

    @Suppress("UNCHECKED_CAST")
    fun <T> ApiResource<T>.value() = (this as ApiResource.Success<T>).value

    fun ApiResource<*>.status() = (this as ApiResource.Error).errorBody?.data?.status
}
