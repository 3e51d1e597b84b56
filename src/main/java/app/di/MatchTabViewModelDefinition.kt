/*
 * Creates a MatchTabViewModel for one match. The id and match data store come from the caller, and
 * the remaining collaborators are resolved from the scope.
 */
package app.di

import app.impl.SelectedOutcomeHolder
import app.match.MatchContentProvider
import app.matchtab.MatchTabViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.MatchDataStore
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * Parameters are positional: the first must be a Long id and the second a MatchDataStore. The
 * store is passed straight through as matchRepository instead of being resolved from the
 * container.
 */
val matchTabViewModelDefinition: Scope.(ParametersHolder) -> MatchTabViewModel =
	{ (matchId: Long, matchDataStore: MatchDataStore) ->
		MatchTabViewModel(
			matchId = matchId,
			userRepository = get<UserRepositoryImpl>(),
			couponRepository = get<CouponRepositoryImpl>(),
			categoriesRepository = get<app.repository.impl.CategoriesRepositoryImpl>(),
			matchTabContentMapper = get<app.match.MatchContentProvider>(),
			ordinarItemBridge = get(),
			favouriteMatchesRepository = get<FavouriteMatchesRepositoryImpl>(),
			matchRepository = matchDataStore
		)
	}
