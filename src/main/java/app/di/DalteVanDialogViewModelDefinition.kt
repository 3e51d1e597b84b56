/*
 * Builds a DalteVanDialogViewModel in a Koin scope from the Screen at parameter 0 and four
 * resolved dependencies. ZalriTixStorage is an import alias for BalanceStorage, so the instance
 * resolved for ZalriTixStore must implement BalanceStorage. The coefficient settings go in as
 * CoefficientStrategyStorage. The user repository goes in as UserRepository2 and the builder
 * implementation as ZalriTixBuilder.
 */
package app.di

import app.zalritix.ZalriTixBuilder
import app.zalritix.ZalriTixBuilderImpl
import app.daltevan.DalteVanDialogViewModel
import app.livechat2.BalanceStorage as ZalriTixStorage
import app.livechat2.CoefficientStrategyStorage
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.storage.ZalriTixStore
import app.storage.CoefficientChangeSettings
import com.welteza.app.model.Screen
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [DalteVanDialogViewModel] for the [Screen] passed as first parameter. */
class DalteVanDialogViewModelDefinition : Lambda<DalteVanDialogViewModel>(2), Function2<Any?, Any?, DalteVanDialogViewModel> {

    override fun invoke(receiver: Any?, parameters: Any?): DalteVanDialogViewModel {
        val scope = receiver as Scope
        // Screen is requested by its plain class. A null or differently typed value at index 0
        // fails the cast to Screen.
        val screen = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", Screen::class.java, 0) as Screen
        return DalteVanDialogViewModel(screen,
            scope.get(CoefficientChangeSettings::class) as CoefficientStrategyStorage,
            scope.get(ZalriTixStore::class) as ZalriTixStorage,
            scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(ZalriTixBuilderImpl::class) as ZalriTixBuilder)
    }

    companion object {
        @JvmField
        val INSTANCE = DalteVanDialogViewModelDefinition()
    }
}
