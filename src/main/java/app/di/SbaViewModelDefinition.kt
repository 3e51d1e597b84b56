package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import app.contract.SbaBonusChestView
import app.impl.SbaBonusChestStore
import app.livechat2.LanguageStorage
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.sba.SbaViewModel

/** View model definition: builds a [SbaViewModel]. */
class SbaViewModelDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // Arguments are positional: bonus chest view, the scope-derived value, user repository,
        // language storage, API settings, each resolved under its implementation key.
        return SbaViewModel(scope.b(null, f10.a0_2.a(SbaBonusChestStore::class.java), null) as SbaBonusChestView,
            e30.f_2.a(scope),
            scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2,
            scope.b(null, f10.a0_2.a(LanguageStorage::class.java), null) as LanguageStorage,
            scope.b(null, f10.a0_2.a(SettingsStore::class.java), null) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = SbaViewModelDefinition()
    }
}
