// Shrunk name of Compose's LayoutCoordinates; its size call (a()) is in the package that makes it.
package w1

typealias o_2 = androidx.compose.ui.layout.LayoutCoordinates
