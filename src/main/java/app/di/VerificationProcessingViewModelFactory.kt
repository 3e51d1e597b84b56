/*
 * Builds VerificationProcessingViewModel entirely from the scope. It takes the Android
 * application, the reporting error mapper as an ErrorMessageHandler, the preferences verification
 * storage as a VerificationStorage, and the verification order service. Nothing is read from the
 * parameters, so callers need pass none.
 */
package app.di

import app.ui.dialogs.ErrorMessageHandler
import app.error.ReportingErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.VerificationOrderService
import app.storage.PrefsVerificationStorage
import app.livechat2.VerificationStorage
import app.verification.processing.VerificationProcessingViewModel

object VerificationProcessingViewModelFactory: Function2<Scope, ParametersHolder, VerificationProcessingViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): VerificationProcessingViewModel {
        return VerificationProcessingViewModel(scope.androidApplication(), scope.get(ReportingErrorMapper::class) as ErrorMessageHandler, scope.get(PrefsVerificationStorage::class) as VerificationStorage, scope.get(VerificationOrderService::class))
    }
}
