/*
 * Checks MultiCallbackDelegate by wrapping a different object in each test and calling the
 * matching method. The cases cover handler registration, a startup marker file, a scope's
 * transaction, a store's events, a clamped function, and map and polygon click listeners. Each
 * test builds only the small real or hand-made object it needs.
 */
package app.lansarex.productcard

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import io.sentry.NoOpTransaction
import io.sentry.Scope
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.util.LazyEvaluator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MultiCallbackDelegateTest {
    /**
     * Records every handler passed to a, so the test can see which object received it.
     */
    private class Source : id.b_2 {
        val handlers = ArrayList<id.a_2>()
        override fun a(handler: id.a_2) {
            handlers.add(handler)
        }
    }

    @Test
    fun breadcrumbHandlersAreKeptWhileTheSourceIsDisabled() {
        val handler = object : id.a_2 {}
        val disabled = fd.a_2(id.c_2())
        // Over id.c_2 the handler is expected to land in disabled.c. Over Source it is expected to
        // reach Source instead and leave enabled.c empty.
        MultiCallbackDelegate(disabled).a(handler)
        assertEquals(listOf(handler), disabled.c)
        val source = Source()
        val enabled = fd.a_2(source)
        MultiCallbackDelegate(enabled).a(handler)
        assertEquals(listOf(handler) to emptyList<id.a_2>(), source.handlers to enabled.c)
    }

    @Test
    fun startupCrashMarkerIsReportedOnce() {
        val options = SentryAndroidOptions()
        // With no cache directory the check is false. After a startup_crash file is put in the
        // outbox it is true once, and a later check is false again.
        assertEquals(false, MultiCallbackDelegate(options).evaluate())
        options.cacheDirPath = Files.createTempDirectory("sentry").toString()
        File(options.outboxPath!!).mkdirs()
        File(options.outboxPath, "startup_crash").createNewFile()
        assertEquals(true, LazyEvaluator(MultiCallbackDelegate(options)).value)
        assertEquals(false, MultiCallbackDelegate(options).evaluate())
    }

    @Test
    fun scopeCallbackSetsTheTransaction() {
        val scope = Scope(SentryOptions())
        val transaction = NoOpTransaction.getInstance()
        MultiCallbackDelegate(transaction).run(scope)
        assertSame(transaction, scope.transaction)
    }

    @Test
    fun criticalSectionRunsTheStoresCleanUp() {
        val store = mb.d_2().apply { events.addAll(listOf("a", "b")) }
        // execute is expected to return the number of events, two, and leave none behind.
        assertEquals(2, MultiCallbackDelegate(store).execute())
        assertEquals(0, store.events.size)
    }

    @Test
    fun transferIsClampedToTheColourSpaceRange() {
        val space = k1.q({ it * 2 }, 0f, 1f)
        // The function doubles its input, so 0.3 gives 0.6. For 0.8 it would give 1.6, but 1.0 is
        // expected, the upper bound passed in.
        assertEquals(0.6, MultiCallbackDelegate(space).g(0.3), 1e-9)
        assertEquals(1.0, MultiCallbackDelegate(space).g(0.8), 1e-9)
    }

    /** A map's polygon made without a map: its delegate is equal to itself alone. */
    private fun polygon(): Polygon {
        val type = com.google.android.gms.internal.maps.zzao::class.java
        return Polygon(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, _, args -> self === args[0] } as com.google.android.gms.internal.maps.zzao)
    }

    @Test
    fun mapAndPolygonClicksReachTheirListeners() {
        var clicked: LatLng? = null
        MultiCallbackDelegate(le.f0_2 { clicked = it }).onMapClick(LatLng(1.0, 2.0))
        assertEquals(LatLng(1.0, 2.0), clicked)
        val taken = ArrayList<String>()
        val tapped = polygon()
        // Each polygon() call makes a new object, so the polygon of the "other" handler never
        // equals tapped. With a trailing u_2(null), nothing is expected to run. Without it, only
        // "last" runs. With o1_2(tapped) placed before the null entry, "own" runs.
        val handlers = listOf(le.u_2 { taken.add("first") }, le.o1_2(polygon()) { taken.add("other") }, le.u_2 { taken.add("last") })
        MultiCallbackDelegate(le.x_2(handlers + le.u_2(null))).onPolygonClick(tapped)
        assertEquals(emptyList<String>(), taken)
        MultiCallbackDelegate(le.x_2(handlers)).onPolygonClick(tapped)
        assertEquals(listOf("last"), taken)
        MultiCallbackDelegate(le.x_2(handlers + le.o1_2(tapped) { taken.add("own") } + le.u_2(null))).onPolygonClick(tapped)
        assertEquals(listOf("last", "own"), taken)
    }
}
