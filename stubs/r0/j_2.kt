// Shrunk name of Compose's Composer.
package r0

typealias j_2 = androidx.compose.runtime.Composer
