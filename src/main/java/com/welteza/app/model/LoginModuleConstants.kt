/*
 * Holds a module-wide count of failed logins, along with a fixed list of sample navigation
 * commands. The count goes back to zero only when clearUnsuccessfulLoginAttempts is called.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.LoginViaPasswordNavCmd
import com.welteza.app.model.navCmd.SolbeTorNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.QuickLoginNavCmd
import com.welteza.app.model.navCmd.SavePinCodeStep1NavCmd
import com.welteza.app.model.navCmd.SavePinCodeStep2NavCmd

/**
 * Private to this file, so only the two functions below can read or change it.
 */
private var unsuccessfulLoginAttempt: Int = 0

/*
* set of nav commands for testing
* */
val loginModuleTestNavCmdList: List<NavCmd> = listOf(
    LoginViaPasswordNavCmd(false, null),
    SolbeTorNavCmd(),
    QuickLoginNavCmd(null),
    SavePinCodeStep1NavCmd(),
    SavePinCodeStep2NavCmd("1234")
)

fun clearUnsuccessfulLoginAttempts() {
    unsuccessfulLoginAttempt = 0
}

// Returns how many of the 5 allowed attempts are left
fun incrementUnsuccessfulLoginAttempt(): Int {
    unsuccessfulLoginAttempt += 1
    // Example: starting from zero, the third call in a row returns 5 - 3 = 2.
    return 5 - unsuccessfulLoginAttempt
}
