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

class BonusChestViewModelDefinition : f10.q_2<SbaBonusViewModel>(2), Function2<u30.a_2, r30.a_2, SbaBonusViewModel> {

    override fun invoke(viewModel: u30.a_2, it: r30.a_2): SbaBonusViewModel {
        // The caller must pass the SbaBonusChest at parameter index 0. Another type fails this
        // cast before any dependency is requested.
        val bonusChest = DefinitionHelper.getParameter(viewModel, "\$this\$viewModel", it, "<name for destructuring parameter 0>", SbaBonusChest::class.java, 0) as SbaBonusChest
        // Arguments follow constructor order: the e30.f_2.a value goes third, and the caller's
        // chest goes fifth, after BetPlacer and before UserRepository.
        return SbaBonusViewModel(
            viewModel.b(null, f10.a0_2.a(CompositeReport::class.java), null) as AnalyticsListener,
            viewModel.b(null, f10.a0_2.a(SbaBonusChestStore::class.java), null) as SbaBonusChestView,
            e30.f_2.a(viewModel),
            viewModel.b(null, f10.a0_2.a(SbaRepositoryImpl::class.java), null) as BetPlacer,
            bonusChest,
            viewModel.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            viewModel.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null) as ErrorMessageHandler,
            viewModel.b(null, f10.a0_2.a(SettingsStore::class.java), null) as ApiSettings
        )
    }

    companion object {
        @JvmField
        val INSTANCE = BonusChestViewModelDefinition()
    }
}
