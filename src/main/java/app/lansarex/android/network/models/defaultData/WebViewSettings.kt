/*
 * Serializable settings with one flag, show_header, which defaults to true.
 */
package app.lansarex.android.network.models.defaultData

import java.io.Serializable

data class WebViewSettings(val show_header: Boolean = true) : Serializable
