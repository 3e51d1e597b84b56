/*
 * Accepts navigation commands at once or after a delay, with an optional ReportKeyClearer, and
 * exposes a NavCommandHolder.
 */
package app.contract

import app.repository.impl.ReportKeyClearer
import app.ui.dialogs.NavCommandHolder
import com.welteza.app.model.navCmd.NavCmd

interface NavCmdSink {
    fun navigate(cmd: NavCmd)
    fun navigateDelayed(cmd: NavCmd, delay: Long, reportKeyClearer: ReportKeyClearer?)

    fun getFlow(): NavCommandHolder
}
