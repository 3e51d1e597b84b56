package app.di

import app.storage.LocalBonusStorageImpl
import app.livechat2.LocalBonusStorage
import e30.f_2

/**
 * LocalBonusStorage takes only f_2.a(scope); parameters are not read.
 */
val AppContextBonusSingleDefinition: Function2<u30.a_2, r30.a_2, LocalBonusStorage>
get() = { scope, it ->
    LocalBonusStorageImpl(f_2.a(scope))
}
