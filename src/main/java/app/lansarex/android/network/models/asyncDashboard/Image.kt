/*
 * One image, identified by its src string.
 */
package app.lansarex.android.network.models.asyncDashboard

data class Image(val src: String)
