package com.welteza.app.model

import com.welteza.app.model.navCmd.DriveActivatedNavCmd
import com.welteza.app.model.navCmd.DriveNavCmd
import com.welteza.app.model.navCmd.NavCmd

/**
 * A fixed set of drive commands. DriveNavCmd uses its default arguments.
 */
val driveModuleTestNavCmdList: List<NavCmd> = listOf(
    DriveActivatedNavCmd,
    DriveNavCmd()
)

/** The test commands of the modules that testNavCmdList leaves out: feedback and drive. */
val commonTestNavCmdList: List<NavCmd> = feedbackModuleTestNavCmdList + driveModuleTestNavCmdList
