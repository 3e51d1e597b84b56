/*
 * Drives the label of one submit button: the submit string is wrapped once as an enabled model and
 * once as a loading model, and the isSubscribing flag picks which one is shown. The base view
 * model gets the session-restore flag, and canGoToNotSubscribed is set to false.
 */
package app.args.btnotsubscribed

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.dialogs.ErrorMessageHandler
import app.livechat2.StatusStorage
import app.popup.LoadingButtonModel
import app.repository.SessionManager
import app.util.AndroidUtils
import com.welteza.app.bet.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ui.betatestflow.BetaTestViewModel

class NotSubscribedViewModel(
    flag: Boolean,
    application: Application,
    betaTestStorage: StatusStorage,
    betaTestRepository: SessionManager,
    errorMessageHandler: ErrorMessageHandler,
) : BetaTestViewModel(
    isWithSessionRestore = flag,
    successConfig = BetaTestViewModel.SuccessConfig(canGoToNotSubscribed = false),
    betaTestStorage = betaTestStorage,
    betaTestRepository = betaTestRepository,
    errorMessageHandler = errorMessageHandler
) {
    private val submitText = AndroidUtils.getStringOrEmpty(
        application,
        R.string.beta_test_submit_application
    )
    val subscribeText =
        LoadingButtonModel.LoadingButtonModelFactory.enabledFromText(submitText)
    val processingText =
        LoadingButtonModel.LoadingButtonModelFactory.loadingFromText(submitText)
    val isSubscribing = MutableStateFlow(false)
    /**
     * Each flag value maps to one of the two prebuilt models. The zero timeout stops the upstream
     * flow as soon as the LiveData has no active observer.
     */
    val stateLiveData = isSubscribing.map { isProcessing ->
        if (isProcessing) {
            processingText
        } else {
            subscribeText
        }
    }.asLiveData(viewModelScope.coroutineContext, 0L)
}
