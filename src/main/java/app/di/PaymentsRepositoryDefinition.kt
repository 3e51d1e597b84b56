/*
 * Koin definition that builds PaymentsRepositoryImpl from four scope dependencies, each resolved
 * by the type its named constructor parameter expects.
 */
package app.di

import app.api.ApiScope
import app.galrarex.PaymentListBuilder
import app.config.SettingsStore
import app.repository.impl.PaymentsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentsRepositoryDefinition :
    (Scope, ParametersHolder) -> PaymentsRepositoryImpl {
    /**
     * Named arguments let the four lookups be written in any order; a missing registration for any
     * one makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsRepositoryImpl =
        with(scope) {
            // paymentService is filled by whatever ApiScope resolves to. Supplied parameters are
            // ignored.
            PaymentsRepositoryImpl(
                apiScope = scope.get(),
                application = scope.get(),
                paymentsMapper = scope.get(),
                remoteSettingsGetter = scope.get(),
            )
        }
}
