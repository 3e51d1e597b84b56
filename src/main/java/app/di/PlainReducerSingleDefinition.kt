package app.di

import app.galrarex.FavouriteMatchesReducer

/**
 * FavouriteMatchesReducer has no dependencies; both lambda arguments are unused.
 */
val PlainReducerSingleDefinition: Function2<u30.a_2, r30.a_2, FavouriteMatchesReducer>
get() = { scope, it ->
    FavouriteMatchesReducer()
}
