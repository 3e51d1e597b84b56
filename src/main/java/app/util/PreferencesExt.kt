/*
 * Single-key writes. apply updates the in-memory values at once and saves to disk in the
 * background.
 */
package app.util

import android.content.SharedPreferences

fun SharedPreferences.putInt2(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.putString2(key: String, value: String) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.putBoolean2(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}
