package com.welteza.app.model

/**
 * Глобальные данные, к которым должны иметь доступ все.
 */
object Global {

    /**
     * The getters have no backing field, so settings are read again on every access.
     */
    val uiTheme: UITheme
        get() = KoinHelper.UISettings.getTheme()

    val uiNavigationStyle: UINavigationStyle
        get() = KoinHelper.UISettings.getNavigationStyle()

    fun isFractionalCoefficients(): Boolean = KoinHelper.gameSettings.isBonusEnabled()
}
