/*
 * Koin definition that returns a new InMemoryRepositoryImpl. Both arguments are cast only to
 * assert their types, and nothing is resolved from the scope.
 */
package app.di

import app.repository.impl.InMemoryRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds an [InMemoryRepositoryImpl]. */
class InMemoryRepositoryDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        receiver as Scope
        parameters as ParametersHolder
        return InMemoryRepositoryImpl()
    }

    companion object {
        @JvmField
        val INSTANCE = InMemoryRepositoryDefinition()
    }
}
