package app.util

import android.content.Context

/** Deletes the app's private file of that name (under filesDir); false when there was none. */
fun Context.removeFile(name: String): Boolean = deleteFile(name)
