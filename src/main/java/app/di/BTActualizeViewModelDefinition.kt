/*
 * Builds a BTActualizeViewModel inside a Koin scope. A Boolean is read from parameter 0, then
 * three dependencies are resolved by concrete class. Each is handed over through the interface the
 * constructor expects, so a cast fails if that class stops implementing it.
 */
package app.di

import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.livechat2.StatusStorage
import app.repository.SessionManager
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import com.welteza.app.ui.betaTestFlow.actualize.BTActualizeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [BTActualizeViewModel] for the flag passed as first parameter. */
class BTActualizeViewModelDefinition : Lambda<BTActualizeViewModel>(2), Function2<Any?, Any?, BTActualizeViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): BTActualizeViewModel {
        val scope = receiver as Scope
        // Requested as the boxed Boolean type because parameters are held as objects. A null or
        // non-Boolean result fails the cast to Boolean.
        val flowStarted = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0) as Boolean
        // Argument order must match the constructor: the flag first, then the storage, the
        // repository and the error mapper.
        return BTActualizeViewModel(flowStarted,
            scope.get(BetaTestStorage::class) as StatusStorage,
            scope.get(BetaTestRepositoryImpl::class) as SessionManager,
            scope.get(NetworkErrorMapper::class) as ErrorMessageHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = BTActualizeViewModelDefinition()
    }
}
