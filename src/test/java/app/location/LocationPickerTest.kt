/*
 * Tests the location picker's view model and its osmdroid map under Robolectric, with location and
 * network state set through shadows. A small Koin graph supplies the context, scope, prefs, the
 * system LocationManager and a MapCameraController. viewModel builds the model, loads a
 * KeyedLocation config and idles the main looper before returning it. The last two tests compose
 * real screens and use findMap to reach the MapView inside the activity. A picked place travels
 * back to the caller through ScreenStack.awaitResult under the key given in SelectLocation.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.imageloading.LocalScreenStack
import org.junit.Rule
import org.osmdroid.views.overlay.MapEventsOverlay
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import app.imageloading.ScreenStack
import app.modules.settingsModule
import app.modules.shellModule
import app.sync.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.location.Location as AndroidLocation
import app.cancelAndAwait

@RunWith(RobolectricTestRunner::class)
class LocationPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One fixed point serves as the shown place, the fake device fix and the small map's place, so
     * the assertions can compare against it directly.
     */
    private val place = Location(55.75, 37.62)

    @Before
    fun start() {
        startKoin {
            modules(module {
                single<Context> { context }
                single<CoroutineScope> { CoroutineScope(SupervisorJob()) }
                single<SharedPreferences> { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
                single { context.getSystemService(LocationManager::class.java) }
                // factory gives each resolve a new controller, built from bindings in this graph.
                factory { MapCameraController(get(), get()) }
            }, shellModule, settingsModule)
        }
    }

    @After
    fun stop() {
        get<CoroutineScope>(CoroutineScope::class.java).cancelAndAwait()
        stopKoin()
    }

    /**
     * Runs all work posted to the main looper, so state updates land before an assertion reads
     * them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun viewModel(config: KeyedLocation) =
        (MapViewModelFactory() as LocationViewModel).also { it.loadConfig(config); idle() }

    @Test
    fun aShownPlaceIgnoresTaps() {
        // DisplayLocation shows a place read-only, so a selection must leave selectedLocation at
        // the shown place.
        val viewModel = viewModel(KeyedLocation.DisplayLocation(place, "shown"))
        viewModel.selectLocation(Location(1.0, 2.0))
        idle()
        assertEquals(place, viewModel.state.value.selectedLocation)
    }

    @Test
    fun grantedPermissionShowsTheDevicePosition() {
        // Permission, an enabled GPS provider and a last known fix are all in place before the
        // view model asks, so currentLocation can come from that fix.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = get<LocationManager>(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, AndroidLocation(LocationManager.GPS_PROVIDER).apply {
            latitude = place.latitude
            longitude = place.longitude
            time = 1
        })
        val viewModel = viewModel(KeyedLocation.SelectLocation("entry-location"))
        // Reporting the permission as granted is the call that must lead to reading the device
        // position.
        viewModel.onLocationPermission(true)
        idle()
        assertEquals(place, viewModel.state.value.currentLocation)
    }

    @Test
    fun theEditorsSmallMapShowsThePlaceWithoutNetwork() {
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network the map has no tiles to load, so the test checks the marker and
        // the touch handling instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LocationMap(place) }
        idle()
        // The MapView sits inside the Compose host as an Android view, so it is found by walking
        // down from the decor view.
        val map = activity.window.decorView.findMap()!!
        val marker = map.overlays.filterIsInstance<Marker>().single()
        assertEquals("SelectedLocationMarker", marker.title)
        assertEquals(place, Location(marker.position.latitude, marker.position.longitude))
        // read-only: every touch is taken before the map sees it
        assertTrue(shadowOf(map).onTouchListener.onTouch(map, null))
    }

    /**
     * Depth-first search: returns this view if it is a MapView, otherwise the first match among
     * its children, or null at a leaf.
     */
    private fun View.findMap(): MapView? =
        this as? MapView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findMap() }

    @Test
    fun tapOnTheMapThenConfirmReturnsThePlaceToTheEditor() = runBlocking {
        shadowOf(context.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val stack = ScreenStack()
        // Started UNDISPATCHED on Unconfined, so the waiter is registered before the screen is
        // pushed and resumes at once when the result is set.
        val result = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { stack.awaitResult("entry-location") }
        stack.push(MapScreen(KeyedLocation.SelectLocation("entry-location")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalScreenStack provides stack) { stack.currentScreen?.Content() }
        }
        idle()
        val map = activity.window.decorView.findMap()!!
        // An ACTION_UP event at the map's centre pixel, handed straight to the events overlay
        // rather than dispatched through the view.
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.width / 2f, map.height / 2f, 0)
        map.overlays.filterIsInstance<MapEventsOverlay>().single().onSingleTapConfirmed(tap, map)
        idle()
        // Projects the same centre pixel back to coordinates, giving the place the tap should have
        // picked.
        val picked = map.projection.fromPixels(map.width / 2, map.height / 2)
        // Index 1 is the second clickable node in the tree, which this test treats as the confirm
        // action.
        compose.onAllNodes(hasClickAction())[1].performClick()
        idle()
        assertEquals(Location(picked.latitude, picked.longitude), result.await())
        // Confirming also pops the map screen, leaving the stack empty.
        assertEquals(null, stack.currentScreen)
    }
}
