/*
 * Returns the resource id of the ic_no_internet drawable for callers.
 */
package images

import app.lansarex.android.R

object AppImages {
    fun noInternetImage() = R.drawable.ic_no_internet
}
