/*
 * Builds a RecoveryStep3ViewModel in a Koin scope from a String at parameter 0 and a list at
 * parameter 1. It also takes the application, the recovery repository as ProfileUpdater and the
 * error mapper. Resolution therefore needs at least two parameters in that order.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.melveBex.vm.RecoveryStep3ViewModel
import app.repository.ProfileUpdater
import app.repository.impl.RecoveryRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/**
 * View model definition: builds a [RecoveryStep3ViewModel] from the string (parameter 0)
 * and the list (parameter 1).
 */
class RecoveryStep3ViewModelDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        val params = parameters as ParametersHolder
        val value = DefinitionHelper.getParameter(scope, "\$this\$viewModel", params,
            "<name for destructuring parameter 0>", String::class.java, 0) as String
        val loginInfo = params.elementAt(1, List::class) as List<*>
        // The string goes before the application. The list's cast to List<ValidatedInput2> is
        // unchecked, so its element types are not verified at this point.
        return RecoveryStep3ViewModel(value, scope.androidApplication(), loginInfo as List<ValidatedInput2>,
            scope.get(RecoveryRepositoryImpl::class) as ProfileUpdater,
            scope.get(NetworkErrorMapper::class) as ErrorMessageHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = RecoveryStep3ViewModelDefinition()
    }
}
