/*
 * Koin definition for the live-matches page view model. It reads an Int from the call parameters,
 * resolves eleven dependencies from the scope and passes them all by name.
 */
package app.di

import app.analytics3.CompositeReport
import app.impl.SelectedOutcomeHolder
import app.matches.LiveMatchesMapperImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.LastUpdateRepositoryImpl
import com.welteza.app.repository.impl.LiveMatchesFilterRepositoryImpl
import app.repository.impl.LiveMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UiSettingsStore
import ui.liveMatches.LiveMatchesPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the live-matches page for one sport. The caller passes the sport id as the first
 * parameter, and it also decides which repository is resolved.
 */
internal object LiveMatchesPageViewModelDefinition : Function2<Scope, ParametersHolder, LiveMatchesPageViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveMatchesPageViewModel {
        // Destructuring reads parameter 0 as an Int. A missing value makes resolution throw before
        // any dependency is fetched.
        val (sportId: Int) = params
        // sportId is used twice: as the view model's own argument, and, wrapped in
        // CapturedIntProvider, as the parameters for resolving LiveMatchesRepositoryImpl. Four
        // repositories are requested by implementation class, the rest by the constructor's
        // parameter types.
        return LiveMatchesPageViewModel(
            sportId = sportId,
            appReport = scope.get(),
            couponRepository = scope.get(),
            userRepository = scope.get<UserRepositoryImpl>(),
            favouriteMatchesRepository = scope.get(),
            idsRepository = scope.get<IdsRepositoryImpl>(),
            liveMatchesContentMapper = scope.get(),
            liveMatchesFilterRepository = scope.get<LiveMatchesFilterRepositoryImpl>(),
            liveMatchesRepository = scope.get<LiveMatchesRepositoryImpl>(parameters = CapturedIntProvider(sportId)),
            ordinarItemBridge = scope.get(),
            topMatchesIdsRepository = scope.get<LastUpdateRepositoryImpl>(),
            uiSettings = scope.get(),
        )
    }
}
