/*
 * Koin definition that builds a PaymentListBuilder from two scope lookups. The user repository
 * implementation goes in as UserRepository2 and SettingsStore as ApiSettings. Parameters are cast
 * but never read.
 */
package app.di

import app.galrarex.PaymentListBuilder
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.UserRepository2
import app.repository.impl.UserRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** Single definition: builds a [PaymentListBuilder]. */
class PaymentListBuilderDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return PaymentListBuilder(scope.get(UserRepositoryImpl::class) as UserRepository2,
            scope.get(SettingsStore::class) as ApiSettings)
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentListBuilderDefinition()
    }
}
