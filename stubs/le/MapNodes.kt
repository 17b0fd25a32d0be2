// Stand-ins for the map-composition library's internal nodes: the map's click listeners (f0_2),
// the applier with its decorations (x_2), a node (a0_2), a polygon node holding its click listener
// (u_2) and another node type (o1_2).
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

class o1_2 : a0_2
