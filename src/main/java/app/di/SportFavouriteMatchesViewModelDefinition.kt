/*
 * Builds FavouriteMatchesViewModel from ten scope lookups plus one integer taken from the
 * definition parameters. Each dependency is fetched by a concrete class key and cast to the
 * constructor's interface type. The integer is read first, before any lookup runs.
 */
package app.di

import app.analytics.AnalyticsListener
import app.analytics3.CompositeReport
import app.args.favouritematches.FavouriteMatchesViewModel
import app.contract.ListFilter
import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.favourites.FavouriteItemsBuilder
import app.favourites.FavouriteItemsBuilderImpl
import app.impl.SportsSorter
import app.banner.items.SportListMapper
import app.matches.cards.PostSource
import app.repository.FavouriteFilterStore
import app.repository.FavouriteMatchesStore
import app.repository.ListController
import app.repository.UserRepository2
import app.repository.impl.ElteRelRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.StatisticStorage
import app.livechat2.VerificationAttemptStorage
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SportFavouriteMatchesViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // first definition parameter: the int passed when the view model is requested
        val listCheck = (DefinitionHelper.getParameter(scope, "\$this\$viewModel", params, "<name for destructuring parameter 0>", Int::class.javaObjectType, 0) as Number).toInt()
        // listCheck is the sixth argument, between the analytics listener and the user repository.
        // SportListMapper and FavouriteItemsBuilderImpl are singletons from AppModules6, so every
        // view model built here shares those instances. The instance under StatisticStorage must
        // also implement VerificationAttemptStorage, or the cast throws.
        return FavouriteMatchesViewModel(scope.get<Any>(Reflection.getOrCreateKotlinClass(SportsSorter::class.java), null, null) as ListFilter, scope.get<Any>(Reflection.getOrCreateKotlinClass(SportsIdsSortingRepositoryImpl::class.java), null, null) as ListController, scope.get<Any>(Reflection.getOrCreateKotlinClass(FavouriteMatchesRepositoryImpl::class.java), null, null) as FavouriteMatchesStore, scope.get<Any>(Reflection.getOrCreateKotlinClass(ElteRelRepositoryImpl::class.java), null, null) as FavouriteFilterStore, scope.get<Any>(Reflection.getOrCreateKotlinClass(CompositeReport::class.java), null, null) as AnalyticsListener, listCheck, scope.get<Any>(Reflection.getOrCreateKotlinClass(UserRepositoryImpl::class.java), null, null) as UserRepository2, scope.get<Any>(Reflection.getOrCreateKotlinClass(StatisticStorage::class.java), null, null) as VerificationAttemptStorage, scope.get<Any>(Reflection.getOrCreateKotlinClass(NetworkErrorMapper::class.java), null, null) as ErrorMessageHandler, scope.get<Any>(Reflection.getOrCreateKotlinClass(SportListMapper::class.java), null, null) as PostSource, scope.get<Any>(Reflection.getOrCreateKotlinClass(FavouriteItemsBuilderImpl::class.java), null, null) as FavouriteItemsBuilder)
    }
}
