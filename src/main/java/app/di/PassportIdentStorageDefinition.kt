package app.di

import app.storage.PassportIdentStorageImpl
import android.content.SharedPreferences
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import app.livechat2.PassportIdentStorage

/** Single definition: builds a [PassportIdentStorage]. */
class PassportIdentStorageDefinition : f10.q_2<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as u30.a_2
        parameters as r30.a_2
        // Arguments are positional: the scope-derived value, shared preferences, then the user
        // repository resolved under UserRepositoryImpl.
        return PassportIdentStorageImpl(e30.f_2.a(scope),
            scope.b(null, f10.a0_2.a(SharedPreferences::class.java), null) as SharedPreferences,
            scope.b(null, f10.a0_2.a(UserRepositoryImpl::class.java), null) as UserRepository2)
    }

    companion object {
        @JvmField
        val INSTANCE = PassportIdentStorageDefinition()
    }
}
