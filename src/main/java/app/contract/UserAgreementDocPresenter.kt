/*
 * Opens the offer or agreement document as an external link once the docs settings for the cache
 * id have loaded. wannaOpenDoc starts the load, waits 300 ms, and shows loading only if the load
 * is still running, then keeps the indicator up for at least 400 ms. On success it hides loading,
 * waits 400 ms and posts an ExternalLinkNavCmd with the chosen document's URL. On failure it hides
 * loading, waits 400 ms and shows the mapped error.
 */
package app.contract

import com.welteza.app.model.UserAgreementDocListener
import com.welteza.app.model.UserAgreementDocType
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import app.repository.impl.UserAgreementRepository
import app.repository.impl.UserAgreementRepository as UserAgreementRepositoryImpl
import app.uicore.BaseViewModel
import app.ui.dialogs.ErrorMessageHandler
import app.ui.dialogs.ErrorMessageHandler as ErrorMessageHandlerImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UserAgreementDocPresenter(
    private val docsCacheId: String,
    private val baseViewModel: BaseViewModel,
    errorMessageHandler: ErrorMessageHandlerImpl,
    userAgreementRepository: UserAgreementRepositoryImpl,
) : UserAgreementDocListener {
    private val errorMessageHandler: ErrorMessageHandler = errorMessageHandler
    private val userAgreementRepository: UserAgreementRepository = userAgreementRepository

    override fun wannaOpenDoc(docType: UserAgreementDocType) {
        baseViewModel.launch {
            runCatching {
                // coroutineScope binds the async load to this block, so a load failure surfaces
                // here and is caught by runCatching instead of escaping.
                coroutineScope {
                val docsDeferred = async { userAgreementRepository.loadSettings(docsCacheId) }
                delay(300L)
                // loading is shown only when the docs are not ready after the first delay
                if (docsDeferred.isCompleted) {
                    docsDeferred.await()
                } else {
                    baseViewModel.setLoading(true)
                    // Once loading is shown, it stays at least 400 ms, e.g. a load ending at 350
                    // ms still hides at about 700 ms.
                    delay(400L)
                    docsDeferred.await()
                }
                }
            }
                .onSuccess {
                    baseViewModel.setLoading(false)
                    delay(400L)
                    val url = when (docType) {
                        UserAgreementDocType.OFFER -> it.offerDocInfo.url
                        UserAgreementDocType.AGREEMENT -> it.agreementDocInfo.url
                    }
                    baseViewModel.postNavCommand(ExternalLinkNavCmd(url))
                }.onFailure {
                    // a cancellation is reported through its cause, if it has one
                    val error = if (it is CancellationException) it.cause ?: return@launch else it
                    baseViewModel.setLoading(false)
                    delay(400L)
                    baseViewModel.showError(errorMessageHandler.toErrorMessage(error))
                }
        }
    }
}
