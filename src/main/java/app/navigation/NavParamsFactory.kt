/*
 * Builds a navigation parameter map. The bundle is not read, so the map is always empty.
 */
package app.navigation

import com.welteza.app.model.IxreRenBundle

object NavParamsFactory {
    @JvmStatic
    fun createParamsMap(cmdBundle: IxreRenBundle): HashMap<String, Any?> {
        val rv = hashMapOf<String, Any?>()

        return rv
    }
}
