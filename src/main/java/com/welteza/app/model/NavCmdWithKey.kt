/*
 * Pairs a navigation command with a key; either may be null.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd

data class NavCmdWithKey(
    val key: String?,
    val navCmd: NavCmd?
)
