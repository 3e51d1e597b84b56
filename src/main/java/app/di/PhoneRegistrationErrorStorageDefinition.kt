/*
 * Creates the concrete PhoneRegistrationErrorStorageImpl over the scope's SharedPreferences. It is
 * returned as the implementation type, not an interface.
 */
package app.di

import android.content.SharedPreferences
import app.storage.PhoneRegistrationErrorStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhoneRegistrationErrorStorageDefinition : Function2<Scope, ParametersHolder, PhoneRegistrationErrorStorageImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PhoneRegistrationErrorStorageImpl {
        return PhoneRegistrationErrorStorageImpl(p1.get(SharedPreferences::class))
    }
}
