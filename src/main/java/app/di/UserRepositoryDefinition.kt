/*
 * Koin definition that answers UserRepository with whatever the scope returns for
 * IdentificationRepositoryImpl, cast to UserRepository. The parameters are ignored and never
 * type-checked.
 */
package app.di

import app.repository.UserRepository
import com.welteza.app.repository.impl.IdentificationRepositoryImpl
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/** Single definition: exposes the [IdentificationRepositoryImpl] instance as [UserRepository]. */
class UserRepositoryDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        return (receiver as Scope).get(IdentificationRepositoryImpl::class) as UserRepository
    }

    companion object {
        @JvmField
        val INSTANCE = UserRepositoryDefinition()
    }
}
