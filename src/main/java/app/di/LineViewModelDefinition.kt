/*
 * Koin definition for LineViewModel. It combines an Int that the caller supplies at parameter
 * index 0 with eleven scope-resolved dependencies. Each dependency is looked up by its
 * implementation class and cast to the interface the constructor takes, so one implementation can
 * serve wherever its interface is needed.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class LineViewModelDefinition : Lambda<LineViewModel>(2), Function2<Scope, ParametersHolder, LineViewModel> {

    override fun invoke(viewModel: Scope, it: ParametersHolder): LineViewModel {
        // Requests the boxed Integer class, since parameter values are held as objects. The result
        // is cast to Number and narrowed with toInt(), so a non-numeric value throws
        // ClassCastException.
        val intValue = (DefinitionHelper.getParameter(viewModel, "\$this\$viewModel", it, "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        // Arguments are positional, and the Int goes third, between the list filter and the user
        // repository. Any reordering of the constructor must be mirrored here. Each cast throws
        // ClassCastException if the resolved object lacks that interface.
        return LineViewModel(
            viewModel.get(UiSettingsStore::class) as UiSettingsStorage,
            viewModel.get(SportsSorter::class) as ListFilter,
            intValue,
            viewModel.get(UserRepositoryImpl::class) as UserRepository2,
            viewModel.get(LastUpdateRepositoryImpl::class) as StateHolder,
            viewModel.get(SportsIdsSortingRepositoryImpl::class) as ListController,
            viewModel.get(CompositeReport::class) as AnalyticsListener,
            viewModel.get(ChampionshipsStateFactoryImpl::class) as ChampionshipsStateFactory,
            viewModel.get(NetworkErrorMapper::class) as ErrorMessageHandler,
            viewModel.get(LineSportsRepositoryImpl::class) as TimeFilterRepository,
            viewModel.get(TimeFilterRepositoryImpl::class) as TimeFilterLoader,
            viewModel.get(TalleNixFilterRepositoryImpl::class) as ChampFilterRepository
        )
    }

    companion object {
        @JvmField
        val INSTANCE = LineViewModelDefinition()
    }
}
