/*
 * Lists the decisions SplashActivity acts on, each mapping to a screen to open or to none.
 */
package com.welteza.app.ui.splashFlow

import com.welteza.app.model.navCmd.NavCmd

sealed class SplashNavigation {
    data object Nothing : SplashNavigation()

    data class OpenMain(val withQuickLogin: Boolean) : SplashNavigation()

    data class OpenEmergency(val navCmd: NavCmd) : SplashNavigation()

    data object OpenForceUpdate : SplashNavigation()
}
