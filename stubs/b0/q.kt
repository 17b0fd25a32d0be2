// Shrunk name of Compose's ColumnScope.
package b0

typealias q = androidx.compose.foundation.layout.ColumnScope
