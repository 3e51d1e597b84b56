/*
 * Koin definition that builds a RecoveryNewStep3ViewModel from two caller-supplied parameters and
 * three scope dependencies.
 */
package app.di

import com.welteza.app.model.RecoveryNewStep3Bundle
import app.error.NetworkErrorMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.melvebex.RecoveryNewStep3ViewModel
import app.repository.impl.AuthNewFlowRepositoryImpl

object RecoveryStepViewModelDefinition : Function2<Scope, ParametersHolder, RecoveryNewStep3ViewModel> {
    /**
     * The caller must pass the input models first and a RecoveryNewStep3Bundle second. The
     * application comes from androidApplication() rather than get(), while the error handler and
     * repository are resolved by the constructor's parameter types.
     */
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): RecoveryNewStep3ViewModel {
        // Both destructured parameters are read before anything else is resolved
        return RecoveryNewStep3ViewModel(
            inputModels = p2.component1(),
            bundle = p2.component2<RecoveryNewStep3Bundle>(),
            errorMessageHandler = p1.get(),
            application = p1.androidApplication(),
            repository = p1.get(),
        )
    }
}
