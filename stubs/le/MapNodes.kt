// Stand-ins for the map-composition library's internal nodes: the map's click listeners (f0_2),
// the applier with its decorations (x_2), a node (a0_2), an input handler node holding a polygon
// click listener (u_2) and a polygon's node holding the polygon and its own click listener (o1_2).
package le

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon

class f0_2(onMapClick: (LatLng) -> Unit) {
    val b = ClickListeners(onMapClick)

    class ClickListeners(onMapClick: (LatLng) -> Unit) {
        val b_4 = mutableStateOf<Any>(onMapClick)
    }
}

interface a0_2

class x_2(val e: List<a0_2>)

class u_2(onClick: ((Polygon) -> Unit)?) : a0_2 {
    val c = mutableStateOf(onClick)
}

class o1_2(val a: Polygon, onClick: ((Polygon) -> Unit)?) : a0_2 {
    val b = mutableStateOf(onClick)
}
