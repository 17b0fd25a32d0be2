// Shrunk name of the log call the given code makes (tag, message): hands on to android.util.Log.
package androidx.activity

import android.util.Log

object s {
    fun A(tag: String, message: String) {
        Log.d(tag, message)
    }
}
