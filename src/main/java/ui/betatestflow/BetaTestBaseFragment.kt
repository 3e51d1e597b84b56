/*
 * Base fragment for beta-test screens that ties each screen to the view model its subclass
 * supplies and fixes back handling to finishing the flow. When event 10459 is tracked, it runs a
 * session restore in the view model's scope. Success clears loading, finishes and reports
 * NOT_SUBSCRIBED to the session manager; failure clears loading and shows a mapped error. On view
 * binding it resets the activity toolbar.
 */
package ui.betatestflow

import android.os.Bundle
import app.model2.BetaTestStatus
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import androidx.viewbinding.ViewBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity

abstract class BetaTestBaseFragment<T : ViewBinding> : BaseFragment<T>() {

    abstract fun obtainViewModel(): BetaTestViewModel

    /**
     * Final, so every beta-test screen finishes the flow on back and returns true.
     */
    final override fun handleBack(): Boolean {
        FinishNavCmd.execute(this)
        return true
    }

    final override fun getRootComponent(): BaseViewModel {
        return obtainViewModel()
    }

    /**
     * The base tracking runs first for every event; only 10459 also triggers the restore below.
     */
    final override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)
        when (eventId) {
            10459 -> {
                obtainViewModel().apply {
                    // The receiver here is the view model, so the restore runs in its scope rather
                    // than the fragment's.
                    launch {
                        runCatching {
                            setLoading(true)
                            // The loading state shows for at least one second before
                            // restoreSession is called; runCatching also catches a cancellation
                            // thrown while waiting.
                            delay(1000)
                            betaTestRepository.restoreSession()
                        }.onSuccess { _ ->
                            setLoading(false)
                            postNavCommand(FinishNavCmd)
                            // Runs after FinishNavCmd is posted, with the fixed codec and status.
                            betaTestRepository.onSessionEvent(codec = 500, BetaTestStatus.NOT_SUBSCRIBED)
                        }.onFailure { throwable ->
                            when (throwable) {
                                is CancellationException -> {
                                    // a cancellation without a cause is ignored
                                    val realCause = throwable.cause
                                    // A cancellation that wraps a cause is handled like any other
                                    // failure, using that cause for the message.
                                    if (realCause != null) {
                                        setLoading(false)
                                        showError(errorMessageHandler.handle(realCause))
                                    }
                                }
                                else -> {
                                    setLoading(false)
                                    showError(errorMessageHandler.handle(throwable))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Each new binding sets an empty title and no right action on the activity toolbar.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction
            )
        )
    }
}
