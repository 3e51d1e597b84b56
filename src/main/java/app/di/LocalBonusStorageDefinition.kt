package app.di

import app.storage.LocalBonusStorageImpl
import app.livechat2.LocalBonusStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

/**
 * LocalBonusStorage takes only scope.androidApplication(); parameters are not read.
 */
val LocalBonusStorageDefinition: Function2<Scope, ParametersHolder, LocalBonusStorage>
get() = { scope, it ->
    LocalBonusStorageImpl(scope.androidApplication())
}
