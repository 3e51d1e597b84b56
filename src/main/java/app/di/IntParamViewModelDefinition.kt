package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.championships.ChampionshipsStateFactory
import app.championships.ChampionshipsStateFactoryImpl
import app.contract.ListFilter
import app.error.NetworkErrorMapper
import app.ui.dialogs.ErrorMessageHandler
import app.impl.SportsSorter
import app.filter.LineViewModel
import app.repository.ChampFilterRepository
import app.repository.ListController
import app.repository.StateHolder
import app.repository.TimeFilterLoader
import app.repository.TimeFilterRepository
import app.repository.UserRepository2
import app.repository.impl.TalleNixFilterRepositoryImpl
import app.repository.impl.LastUpdateRepositoryImpl
import app.repository.impl.LineSportsRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.repository.impl.TimeFilterRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.livechat2.UiSettingsStorage
import app.storage.UiSettingsStore

class IntParamViewModelDefinition : f10.q_2<LineViewModel>(2), Function2<u30.a_2, r30.a_2, LineViewModel> {

    override fun invoke(viewModel: u30.a_2, it: r30.a_2): LineViewModel {
        // Requested as the boxed Integer class because parameters arrive as objects. The Number
        // cast then unboxes it, and it becomes the third constructor argument.
        val intValue = (DefinitionHelper.getParameter(viewModel, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        // Eleven dependencies are requested by implementation class, plus the caller's Int.
        // LineSportsRepositoryImpl is passed as TimeFilterRepository and TimeFilterRepositoryImpl
        // as TimeFilterLoader. These similar types are easy to swap, and only constructor order
        // decides which is which.
        return LineViewModel(
            viewModel.b(null, f10.a0_2.a(UiSettingsStore::class.java), null) as UiSettingsStorage,
            viewModel.b(null, f10.a0_2.a(SportsSorter::class.java), null) as ListFilter,
            intValue,
            viewModel.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            viewModel.b(null, f10.a0_2.a(LastUpdateRepositoryImpl::class.java), null) as StateHolder,
            viewModel.b(null, f10.a0_2.a(SportsIdsSortingRepositoryImpl::class.java), null) as ListController,
            viewModel.b(null, f10.a0_2.a(CompositeReport::class.java), null) as AnalyticsListener,
            viewModel.b(null, f10.a0_2.a(ChampionshipsStateFactoryImpl::class.java), null) as ChampionshipsStateFactory,
            viewModel.b(null, f10.a0_2.a(NetworkErrorMapper::class.java), null) as ErrorMessageHandler,
            viewModel.b(null, f10.a0_2.a(LineSportsRepositoryImpl::class.java), null) as TimeFilterRepository,
            viewModel.b(null, f10.a0_2.a(TimeFilterRepositoryImpl::class.java), null) as TimeFilterLoader,
            viewModel.b(null, f10.a0_2.a(TalleNixFilterRepositoryImpl::class.java), null) as ChampFilterRepository
        )
    }

    companion object {
        @JvmField
        val INSTANCE = IntParamViewModelDefinition()
    }
}
