/*
 * Assembles a MatchViewModel for one match screen. The caller must supply a MatchScreenBundle as
 * the first definition parameter. That same bundle reaches the view model directly and is also
 * used in resolving CurrentMatchRepository, so both refer to the same screen. Every other
 * dependency, including the Android application, comes from the scope with no qualifier.
 */
package app.di

import app.analytics3.CompositeReport
import app.config.SettingsStore
import app.contract.DefaultShareMatchProvider
import app.match.DralaTiaMapperImpl
import app.repository.impl.CurrentMatchRepository
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.CategoriesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.UiSettingsStore
import com.welteza.app.model.MatchScreenBundle
import com.welteza.app.ui.matchFlow.MatchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object MatchViewModelDefinition : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): MatchViewModel {
        // Destructuring reads parameter index 0 as a MatchScreenBundle. If the caller passes no
        // parameters, or passes another type first, creation of the view model fails here.
        val (bundle: MatchScreenBundle) = p2
        val uiSettingStorage = p1.get<UiSettingsStore>(UiSettingsStore::class, null, null)
        // androidApplication() only works when Koin was started with an Android context; otherwise
        // this call throws.
        val application = p1.androidApplication()
        val mapper = p1.get<DralaTiaMapperImpl>(DralaTiaMapperImpl::class, null, null)
        val remoteSettings = p1.get<SettingsStore>(SettingsStore::class, null, null)
        val balanceHolder = p1.get<CategoriesRepositoryImpl>(CategoriesRepositoryImpl::class, null, null)
        val favouriteMatchesStorage = p1.get<FavouriteMatchesRepositoryImpl>(FavouriteMatchesRepositoryImpl::class, null, null)
        // The current match storage is resolved with the screen bundle as its parameter
        val iCurrentMatchStorage = p1.get<CurrentMatchRepository>(CurrentMatchRepository::class, null) { parametersOf(bundle) }
        val analyticsListener = p1.get<CompositeReport>(CompositeReport::class, null, null)
        val idsRepository = p1.get<IdsRepositoryImpl>(IdsRepositoryImpl::class, null, null)
        val userRepository = p1.get<UserRepositoryImpl>(UserRepositoryImpl::class, null, null)
        // The argument order must match the MatchViewModel constructor: the bundle goes eleventh,
        // and the DefaultShareMatchProvider is resolved inline as the last argument, with its type
        // inferred from that constructor parameter.
        return MatchViewModel(uiSettingStorage, application, mapper, remoteSettings, balanceHolder, favouriteMatchesStorage, iCurrentMatchStorage, analyticsListener, idsRepository, userRepository, bundle, p1.get(DefaultShareMatchProvider::class, null, null))
    }
}
