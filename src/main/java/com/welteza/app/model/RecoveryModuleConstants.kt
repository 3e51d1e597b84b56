package com.welteza.app.model

import com.welteza.app.model.navCmd.CalraLinNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.RecoveryStep1NavCmd
import com.welteza.app.model.navCmd.RecoveryStep2NavCmd
import com.welteza.app.model.navCmd.RecoveryStep3NavCmd
import com.welteza.app.model.navCmd.RecoveryStep4NavCmd

/**
 * One command per recovery step with fixed test input; listOf<CalraLinNavCmd> checks each is
 * mono-colored before widening to NavCmd.
 */
val recoveryModuleTestNavCmdList: List<NavCmd> = listOf<CalraLinNavCmd>(
    RecoveryStep1NavCmd("+70000000000"),
    RecoveryStep2NavCmd("+70000000000"),
    RecoveryStep3NavCmd("+70000000000"),
    RecoveryStep4NavCmd(RecoveryStep4Bundle("+70000000000", "1234"))
)
