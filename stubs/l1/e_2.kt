// Shrunk name of Compose's DrawScope; its size (b()) and drawLine (w0) calls are in the package
// that makes them.
package l1

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawScope
