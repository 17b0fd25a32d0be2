// Stand-ins for Compose's internal colour-space pieces: an RGB space's unclamped transfer
// function (k) and its range (e to f).
package k1

fun interface h_2 {
    fun g(value: Double): Double
}

class q(val k: h_2, val e: Float, val f: Float)
