/*
 * Builds PrefsVerificationStorage from the SharedPreferences and UserRepositoryImpl registrations
 * in the calling scope. Injection parameters are ignored.
 */
package app.di

import android.content.SharedPreferences
import app.repository.impl.UserRepositoryImpl
import app.storage.PrefsVerificationStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrefsVerificationStorageDefinition: Function2<Scope, ParametersHolder, PrefsVerificationStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PrefsVerificationStorage = with(p1) { PrefsVerificationStorage(get<SharedPreferences>(), get<UserRepositoryImpl>()) }
}
