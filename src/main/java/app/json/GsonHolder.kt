/*
 * Holds one shared Gson with default settings, created when the object first loads.
 */
package app.json

import com.google.gson.Gson

object GsonHolder {
    val gson = Gson()
}
