/*
 * Creates a CoefficientItemsFactoryImpl, which needs no dependencies, each time Koin runs this
 * definition.
 */
package app.di

import app.coefficients.CoefficientItemsFactoryImpl
import org.koin.core.definition.Definition

internal val CoefficientItemsFactoryDefinition: Definition<CoefficientItemsFactoryImpl> = {

    CoefficientItemsFactoryImpl()
}
