/*
 * Builds VerificationStep3ViewModel from a verification repository, an error handler and
 * verification storage, each resolved from the Koin scope under a concrete class.
 */
package app.di

import app.error.ReportingErrorMapper
import app.livechat2.VerificationStorage
import app.ui.dialogs.ErrorMessageHandler
import app.repository.VerificationOrderService
import app.repository.impl.VerificationRepositoryImpl
import app.storage.PrefsVerificationStorage
import verificationstep3.VerificationStep3ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VerificationStep3ViewModelDefinition : Function2<Scope, ParametersHolder, VerificationStep3ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VerificationStep3ViewModel {
        val verificationRepository = scope.get<VerificationOrderService>(VerificationRepositoryImpl::class)
        // ReportingErrorMapper fills the ErrorMessageHandler slot here, whereas other definitions
        // use NetworkErrorMapper or LiveChatAttachmentErrorMapper.
        val errorMapper = scope.get<ErrorMessageHandler>(ReportingErrorMapper::class)
        val verificationStorage = scope.get<VerificationStorage>(PrefsVerificationStorage::class)
        // The constructor takes the error mapper first and the repository second, the reverse of
        // the order in which they are resolved above.
        return VerificationStep3ViewModel(errorMapper, verificationRepository, verificationStorage)
    }
}
