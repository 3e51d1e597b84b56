/*
 * Koin definition for PaymentsStorageImpl. It resolves SharedPreferences and UserRepositoryImpl
 * from the scope and passes them in that order, casting the latter to UserRepository2, which
 * throws ClassCastException if that interface is not implemented.
 */
package app.di

import android.content.SharedPreferences
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.storage.PaymentsStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentsStorageDefinition : Function2<Scope, ParametersHolder, PaymentsStorageImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsStorageImpl =
            PaymentsStorageImpl(scope.get(SharedPreferences::class)
            as SharedPreferences,
            scope.get(UserRepositoryImpl::class) as
            UserRepository2)
}
