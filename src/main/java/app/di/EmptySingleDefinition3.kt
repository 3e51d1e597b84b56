package app.di

import app.repository.impl.BrireMexFilterRepositoryImpl

/**
 * BrireMexFilterRepositoryImpl takes no dependencies; scope and parameters are unused.
 */
val EmptySingleDefinition3: Function2<u30.a_2, r30.a_2, BrireMexFilterRepositoryImpl>
get() = { scope, it ->
    BrireMexFilterRepositoryImpl()
}
