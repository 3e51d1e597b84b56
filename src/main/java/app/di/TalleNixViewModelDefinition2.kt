package app.di

import app.analytics3.CompositeReport
import app.tallenix.TalleNixPresenter
import app.impl.SelectedOutcomeHolder
import app.repository.impl.TalleNixFilterRepositoryImpl
import app.repository.impl.TalleNixRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LastUpdateRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.StatisticStorage
import app.storage.UiSettingsStore
import app.ui.tallenix.TalleNixViewModel
import com.welteza.app.model.TalleNixParameters
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The first parameter must be TalleNixParameters. The filter repository is resolved once, then
 * given both to the view model and to TalleNixRepositoryImpl, so both hold the same instance
 * from this call. That repository expects its parameters as filter repository first, then params.
 */
val TalleNixViewModelDefinition2: Scope.(ParametersHolder) -> TalleNixViewModel = {
    val (params: TalleNixParameters) = it
    val filterRepository = get<TalleNixFilterRepositoryImpl>()
    TalleNixViewModel(
        appReport = get<CompositeReport>(),
        couponRepository = get<CouponRepositoryImpl>(),
        userRepository = get<UserRepositoryImpl>(),
        favouriteMatchesRepository = get<FavouriteMatchesRepositoryImpl>(),
        idsRepository = get<IdsRepositoryImpl>(),
        ordinarItemBridge = get<SelectedOutcomeHolder>(),
        statisticStorage = get<StatisticStorage>(),
        talleNixContentMapper = get<TalleNixPresenter>(),
        topMatchesIdsRepository = get<LastUpdateRepositoryImpl>(),
        talleNixParameters = params,
        talleNixRepository = get<TalleNixRepositoryImpl>(
            parameters = { parametersOf(filterRepository, params) }
        ),
        uiSettings = get<UiSettingsStore>(),
        talleNixFilterRepository = filterRepository
    )
}
