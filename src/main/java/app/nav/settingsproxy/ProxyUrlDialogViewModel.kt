/*
 * Holds the proxy URL form and applies the entered proxy on submit. On creation it posts the
 * initial form state and asks for focus on the URL field after a delay. submit validates the form
 * and builds a proxy from the text with ProxyUrlCreator. It then either stores the proxy and
 * reports a settings change, or removes it, depending on saveToSettings. Finally it resets the API
 * scope and dismisses the dialog.
 */
package app.nav.settingsproxy

import android.app.Application
import app.analytics.AnalyticsListener
import app.analytics2.SettingsChangeEvent
import app.api.ApiScope
import app.config.ApiSettings
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput2
import app.livechat2.ProxyStorage
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.ProxyUrlCreator
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.DismissDialogNavCmd

class ProxyUrlDialogViewModel(
    initialUrl: String?,
    application: Application,
    inputModels: List<ValidatedInput2>,
    val apiScope: ApiScope,
    val saveToSettings: Boolean,
    val appReport: AnalyticsListener,
    val fromScreen: Screen,
    val proxySettings: ProxyStorage,
    val remoteSettingsGetter: ApiSettings
) : BaseInputViewModel<ProxyUrlViewState>(application) {

    /**
     * This is initialized before the init block runs, so postState there already sees this state.
     */
    val initFormState = ProxyUrlInitialModels(initialUrl, inputModels)
    override fun getState() = this.initFormState

    init {
        postState()

        focusAfterDelay(R.id.url_edit_text)
    }

    fun submit() {
        // When any field fails, submit stops and leaves the dialog open, moving focus as
        // FocusAction.FOCUS directs.
        if (!validateAndFocus(FocusAction.FOCUS)) return

        val urlProxy = ProxyUrlCreator.create(initFormState.getTextById(R.id.url_edit_text), remoteSettingsGetter)

        // A null proxy skips storage and the reset, but the dialog is still dismissed below.
        if (urlProxy != null) {
            if (saveToSettings) {
                proxySettings.addProxyUrl(urlProxy)

                val analyticsEvent = SettingsChangeEvent(
                    SettingsHelper.getSettingModel(proxySettings.getProxy()),
                    Screen.PROXY_URL_DIALOG,
                    fromScreen
                )
                appReport.onReportReady(analyticsEvent)
            } else {
                proxySettings.removeProxyUrl(urlProxy)
            }

            // The reset runs after both the add branch and the remove branch.
            apiScope.reset()
        }

        postNavCommand(DismissDialogNavCmd())
    }
}
