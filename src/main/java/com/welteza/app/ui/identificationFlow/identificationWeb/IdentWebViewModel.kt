/*
 * Works out a web identification url for the method in the bundle and publishes the result as
 * Loading, Success or Error on a state flow that the screen watches as LiveData. The init block
 * starts loading at once. Remote settings give the redirect url and may also give a direct url;
 * without one, the repository is asked. A phone-not-verified failure leads to phone confirmation
 * instead of an error state.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

import androidx.lifecycle.asLiveData
import com.welteza.app.model.IdentWebBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.navCmd.ConfirmPhoneNavCmd
import com.welteza.app.model.navCmd.PopupNavCmd
import com.work.ruapicpsv.model.PhoneNotVerifiedException
import app.config.ApiSettings
import app.impl.NavCmdPipeline
import app.ui.dialogs.ErrorMessageHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository.ScreenRepository
import app.repository.IdentificationRepository
import app.settings.IdentMethodSettings
import app.uicore.BaseWebViewModel
import app.util.createErrorViewState as buildErrorState
import app.util.normalizeUri
import app.util.replaceSessionPlaceholders
import app.verification3.IdentMethod
import java.util.concurrent.CancellationException

class IdentWebViewModel(
    jsCheckerRepository: ScreenRepository,
    val repository: IdentificationRepository,
    val navCmdPipeline: NavCmdPipeline,
    val identWebBundle: IdentWebBundle,
    val errorMessageHandler: ErrorMessageHandler,
    private val remoteSettingsGetter: ApiSettings,
) : BaseWebViewModel(OtherScreens.IDENTIFICATION_WEB, jsCheckerRepository) {


    val stateFlow: MutableStateFlow<IdentWebViewState> =
        MutableStateFlow(IdentWebViewState.Loading)
    /**
     * With a zero timeout, collection stops as soon as no observer is active; the state flow gives
     * its latest value again on resubscription.
     */
    val stateLiveData = stateFlow.asLiveData(timeoutInMs = 0L)

    init {
        loadWebUrl()
    }

    /**
     * Can be called again to retry; each call launches a new coroutine, and earlier ones are not
     * cancelled here.
     */
    fun loadWebUrl() {
        val verificationType = identWebBundle.method
        val verificationSettings =
            remoteSettingsGetter.getLocaleConfig().additionalInfoSettings.cpsSettings.identSettings

        val methodSettings: IdentMethodSettings? =
            verificationSettings.identMethodSettingsList[verificationType]
        // Example: a redirect template containing {IDENT_METHOD} gets the method's value in its
        // place despite the case, and then session placeholders are filled.
        val redirectUrl: String = (
            (methodSettings?.redirectUrl ?: verificationSettings.defaultRedirectUrl)
                .replace("{ident_method}", verificationType.value, ignoreCase = true)
        ).replaceSessionPlaceholders()

        launch {
            runCatching {
                stateFlow.value = IdentWebViewState.Loading

                delay(300)

                val method: IdentMethod = identWebBundle.method
                val defaultUrl: String? = methodSettings?.url

                // The repository is asked only when the settings give no url
                val urlString = defaultUrl ?: when (method) {
                    // Without a configured url, only the two web methods can get one. The
                    // other methods end in the Error state.
                    IdentMethod.FAST -> throw IllegalArgumentException()

                    IdentMethod.IXBERIX_FULL -> throw IllegalArgumentException()

                    IdentMethod.PERSONALLITY_FULL -> throw IllegalArgumentException()

                    IdentMethod.IXBERIX_SIMPLE -> repository.initAndGetGosusslugiSimpleIdentUrl(redirectUrl = redirectUrl)

                    IdentMethod.PASSPORT_SIMPLE -> throw IllegalArgumentException()

                    IdentMethod.TINKOFF_FULL -> repository.initAndGetTinkoffFullIdentUrl(redirectUrl = redirectUrl)
                }

                // The same replacements run on a url from settings and on one from the repository.
                val uri = urlString.replaceSessionPlaceholders()
                    .replace("{ident_method}", method.value, ignoreCase = true)
                // A url that normalizeUri rejects becomes a failure and so an Error state.
                uri.normalizeUri() ?: throw IllegalArgumentException()
            }.onSuccess { uri ->
                stateFlow.value = IdentWebViewState.Success(uri, redirectUrl)
            }.onFailure { failure ->
                // A cancellation is handled only through its cause
                val throwable = if (failure is CancellationException) {
                    // A cancellation with no cause leaves the state unchanged and logs nothing.
                    failure.cause ?: return@onFailure
                } else {
                    failure
                }

                bottomModel.log("wannaRefresh throwable = $throwable", "CPS_DEBUG_TAG")

                // Every other failure shows an error view built with code 4100 and the handler.
                if (throwable !is PhoneNotVerifiedException) {
                    stateFlow.value = IdentWebViewState.Error(
                        buildErrorState(4100, throwable, errorMessageHandler)
                    )
                } else {
                    // Phone confirmation is queued with a 400 ms delay while the popup command is
                    // posted right away; the state is left as Loading.
                    navCmdPipeline.navigateDelayed(ConfirmPhoneNavCmd(), 400, null)
                    postNavCommand(PopupNavCmd)
                }
            }
        }
    }
}
