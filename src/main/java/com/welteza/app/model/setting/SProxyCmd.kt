package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

import app.analytics2.SettingsChangeEvent

data class SProxyCmd(
    private val screen: Screen,
    private val toValue: Boolean,
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Proxy\""

    override fun execute(activity: Activity?) {
        val proxySettings = KoinHelper.proxySettings
        proxySettings.setEnabled(toValue)

        // The state is read back after setEnabled, so the reported setting is whatever
        // getProxy returns now, not toValue itself.
        val settingModel = SettingsHelper.getSettingModel(proxy = proxySettings.getProxy())
        val event = SettingsChangeEvent(model = settingModel, screen = screen, fromScreen = null)
        KoinHelper.appReport.report(event)

        // Пересоздаём клиент API, чтобы применить новую настройку прокси
        KoinHelper.apiScope.reset()
    }

}
