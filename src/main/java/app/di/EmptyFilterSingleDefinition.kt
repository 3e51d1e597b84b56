package app.di

import app.repository.impl.TalleNixFilterRepositoryImpl

/**
 * TalleNixFilterRepositoryImpl takes no dependencies; scope and parameters are unused.
 */
internal val EmptyFilterSingleDefinition: Function2<u30.a_2, r30.a_2, TalleNixFilterRepositoryImpl>
get() = { scope, it ->
    TalleNixFilterRepositoryImpl()
}
