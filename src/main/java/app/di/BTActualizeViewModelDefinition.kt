package app.di

import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.livechat2.StatusStorage
import app.repository.SessionManager
import app.repository.impl.BetaTestRepositoryImpl
import app.storage.BetaTestStorage
import com.welteza.app.ui.betaTestFlow.actualize.BTActualizeViewModel

/** View model definition: builds a [BTActualizeViewModel] for the flag passed as first parameter. */
class BTActualizeViewModelDefinition : f10.q_2<BTActualizeViewModel>(2), Function2<Any?, Any?, BTActualizeViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): BTActualizeViewModel {
        val scope = receiver as u30.a_2
        // The flag is read at index 0 as a boxed Boolean; a null or non-Boolean value fails the
        // cast.
        val flowStarted = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as r30.a_2,
            "<name for destructuring parameter 0>", Boolean::class.javaObjectType, 0) as Boolean
        // StatusStorage resolves under BetaTestStorage and SessionManager under
        // BetaTestRepositoryImpl; each must implement its interface or creation throws.
        return BTActualizeViewModel(flowStarted,
            scope.b(null, f10.a0_2.a(BetaTestStorage::class.java), null) as StatusStorage,
            scope.b(null, f10.a0_2.a(BetaTestRepositoryImpl::class.java), null) as SessionManager,
            scope.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null) as ErrorMessageHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = BTActualizeViewModelDefinition()
    }
}
