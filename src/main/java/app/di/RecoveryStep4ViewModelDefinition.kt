/*
 * Koin definition that builds a RecoveryStep4ViewModel from two caller parameters, a
 * RecoveryStep4Bundle at index 0 and a List at index 1, plus the application and three
 * collaborators fetched from the scope by implementation class. Each collaborator is cast to the
 * interface the constructor expects, so a binding whose class stops implementing that interface
 * fails with a ClassCastException when this definition runs.
 */
package app.di

import app.form.validation.ValidatedInput2
import com.welteza.app.model.RecoveryStep4Bundle
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import recovery.step4.RecoveryStep4ViewModel
import app.repository.LoginInteractor
import app.repository.ProfileUpdater
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.RecoveryRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

class RecoveryStep4ViewModelDefinition : Lambda<RecoveryStep4ViewModel>(2), Function2<Scope, ParametersHolder, RecoveryStep4ViewModel> {

    override fun invoke(viewModel: Scope, it: ParametersHolder): RecoveryStep4ViewModel {
        val bundle = DefinitionHelper.getParameter(viewModel, "\$this\$viewModel", it, "<name for destructuring parameter 0>", RecoveryStep4Bundle::class.java, 0) as RecoveryStep4Bundle
        // Only the List itself is checked here; neither this cast nor the one to
        // List<ValidatedInput2> checks the element types.
        val list = it.elementAt(1, List::class) as List<*>
        // Constructor order is androidApplication() value, list, bundle, which reverses the parameter
        // indices, so the two must not be swapped.
        return RecoveryStep4ViewModel(
            viewModel.androidApplication(),
            list as List<ValidatedInput2>,
            bundle,
            viewModel.get(LoginRepositoryImpl::class) as LoginInteractor,
            viewModel.get(RecoveryRepositoryImpl::class) as ProfileUpdater,
            viewModel.get(NetworkErrorMapper::class) as ErrorMessageHandler
        )
    }

    companion object {
        @JvmField
        val INSTANCE = RecoveryStep4ViewModelDefinition()
    }
}
