package app.di

import app.storage.LocalBonusStorageImpl
import app.livechat2.LocalBonusStorage
import e30.f_2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * LocalBonusStorage takes only f_2.a(scope); parameters are not read.
 */
val AppContextBonusSingleDefinition: Function2<Scope, ParametersHolder, LocalBonusStorage>
get() = { scope, it ->
    LocalBonusStorageImpl(f_2.a(scope))
}
