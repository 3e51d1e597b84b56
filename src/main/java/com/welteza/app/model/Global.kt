package com.welteza.app.model

/**
 * Глобальные данные, к которым должны иметь доступ все.
 */
object Global {

    /**
     * The getters have no backing field, so settings are read again on every access.
     */
    val uiTheme: UITheme
        get() = KoinHelper.getUISettings().getUiTheme()

    val uiNavigationStyle: UINavigationStyle
        get() = KoinHelper.getUISettings().getUiNavigationStyle()

    fun isFractionalCoefficients(): Boolean = KoinHelper.gameSettings.isFractionalCoefficients()
}
