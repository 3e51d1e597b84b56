/*
 * Builds SbaBonusViewModel from a SbaBonusChest at injection parameter 0 and seven further
 * arguments taken from the scope. Each of those is looked up by concrete class and cast to the
 * interface the constructor expects, so creation throws ClassCastException if a registration does
 * not implement it.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import com.welteza.app.model.SbaBonusChest
import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.SbaBonusChestView
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.SbaBonusChestStore
import app.repository.BetPlacer
import app.repository.UserRepository2
import app.repository.impl.SbaRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import bonuschest.ui.SbaBonusViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 2 as well as Function2, so it can be used wherever a two-argument
 * definition function is expected.
 */
class SbaBonusViewModelDefinition : Lambda<SbaBonusViewModel>(2), Function2<Scope, ParametersHolder, SbaBonusViewModel> {

    override fun invoke(viewModel: Scope, it: ParametersHolder): SbaBonusViewModel {
        // getParameter gets the scope, two name strings, the holder, the expected class and index
        // 0. The result is cast to SbaBonusChest, so a missing or mistyped parameter fails here.
        val bonusChest = DefinitionHelper.getParameter(viewModel, "\$this\$viewModel", it, "<name for destructuring parameter 0>", SbaBonusChest::class.java, 0) as SbaBonusChest
        // Arguments follow constructor order: the androidApplication() value goes third, and the caller's
        // chest goes fifth, after BetPlacer and before UserRepository.
        return SbaBonusViewModel(
            viewModel.get(CompositeReport::class) as AnalyticsListener,
            viewModel.get(SbaBonusChestStore::class) as SbaBonusChestView,
            viewModel.androidApplication(),
            viewModel.get(SbaRepositoryImpl::class) as BetPlacer,
            bonusChest,
            viewModel.get(UserRepositoryImpl::class) as UserRepository2,
            viewModel.get(NetworkErrorMapper::class) as ErrorMessageHandler,
            viewModel.get(SettingsStore::class) as ApiSettings
        )
    }

    companion object {
        @JvmField
        val INSTANCE = SbaBonusViewModelDefinition()
    }
}
