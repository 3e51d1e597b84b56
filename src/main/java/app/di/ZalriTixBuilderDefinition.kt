/*
 * Builds ZalriTixBuilderImpl for Koin, resolving both content mappers from the scope by the
 * constructor's parameter types and ignoring the parameters holder.
 */
package app.di

import app.zalritix.ZalriTixBuilderImpl
import app.telvolia.DefaultZalriTixProvider
import app.coefficients.CoefficientItemsFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ZalriTixBuilderDefinition: Scope.(ParametersHolder) -> ZalriTixBuilderImpl = {
    ZalriTixBuilderImpl(
        coefficientsSettingsContentMapper = get(),
        zalriTixContentMapper = get()
    )
}
