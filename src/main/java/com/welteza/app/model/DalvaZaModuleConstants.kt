/*
 * Builds a fixed list of three navigation commands once, typed as NavCmd.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.DalvaZaEventsNavCmd
import com.welteza.app.model.navCmd.DalvaZaNavCmd
import com.welteza.app.model.navCmd.DalvaZaRulesNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * currentTimeMillis is read only once, when the property is initialized, so every reader sees the
 * same timestamp.
 */
val dalvaZaModuleTestNavCmdList: List<NavCmd> = listOf<AbstractNavCmd>(
    DalvaZaEventsNavCmd(System.currentTimeMillis(), 0),
    DalvaZaNavCmd(),
    DalvaZaRulesNavCmd
)
