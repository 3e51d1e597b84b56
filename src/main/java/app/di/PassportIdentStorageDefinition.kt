/*
 * Koin definition that builds a PassportIdentStorageImpl from three values: the application, the
 * SharedPreferences registered in the scope, and the user repository implementation passed as
 * UserRepository2. The parameters holder is cast but never read.
 */
package app.di

import app.storage.PassportIdentStorageImpl
import android.content.SharedPreferences
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.livechat2.PassportIdentStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [PassportIdentStorage]. */
class PassportIdentStorageDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return PassportIdentStorageImpl(scope.androidApplication(),
            scope.get(SharedPreferences::class) as SharedPreferences,
            scope.get(UserRepositoryImpl::class) as UserRepository2)
    }

    companion object {
        @JvmField
        val INSTANCE = PassportIdentStorageDefinition()
    }
}
