/*
 * Single-method callback that takes a navigation command and an optional source string.
 */
package app.profile.header

import com.welteza.app.model.navCmd.NavCmd

fun interface NavCmdEvents {

    fun navigate(source: String?, navCmd: NavCmd)
}
