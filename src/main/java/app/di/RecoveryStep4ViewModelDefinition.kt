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

class RecoveryStep4ViewModelDefinition : f10.q_2<RecoveryStep4ViewModel>(2), Function2<u30.a_2, r30.a_2, RecoveryStep4ViewModel> {

    override fun invoke(viewModel: u30.a_2, it: r30.a_2): RecoveryStep4ViewModel {
        // The caller supplies the bundle at parameter index 0 and a List at index 1. Each is cast,
        // so a different type fails here.
        val bundle = DefinitionHelper.getParameter(viewModel, "\$this\$viewModel", it, "<name for destructuring parameter 0>", RecoveryStep4Bundle::class.java, 0) as RecoveryStep4Bundle
        val list = it.a(1, f10.a0_2.a(List::class.java)) as List<*>
        // Constructor order is e30.f_2.a value, list, bundle, which reverses the parameter
        // indices, so the two must not be swapped.
        return RecoveryStep4ViewModel(
            e30.f_2.a(viewModel),
            list as List<ValidatedInput2>,
            bundle,
            viewModel.b(null, f10.a0_2.a(LoginRepositoryImpl::class.java), null) as LoginInteractor,
            viewModel.b(null, f10.a0_2.a(RecoveryRepositoryImpl::class.java), null) as ProfileUpdater,
            viewModel.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null) as ErrorMessageHandler
        )
    }

    companion object {
        @JvmField
        val INSTANCE = RecoveryStep4ViewModelDefinition()
    }
}
