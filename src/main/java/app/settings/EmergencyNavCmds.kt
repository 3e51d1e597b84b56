/*
 * Holds NavCmd values keyed by string, with no lookup logic of its own.
 */
package app.settings

import com.welteza.app.model.navCmd.NavCmd

class EmergencyNavCmds(
    val emergencies: Map<String, NavCmd>
)
