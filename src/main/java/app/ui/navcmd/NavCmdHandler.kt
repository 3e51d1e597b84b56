/*
 * Declares one callback through which a handler receives navigation commands.
 */
package app.ui.navcmd

import com.welteza.app.model.navCmd.NavCmd

interface NavCmdHandler {
    fun handleNavCmd(navCmd: NavCmd)
}
