/*
 * Creates a SelectedOutcomeHolder, which takes no arguments, each time Koin runs this definition.
 */
package app.di

import app.impl.SelectedOutcomeHolder
import org.koin.core.definition.Definition

internal val SelectedOutcomeHolderDefinition: Definition<SelectedOutcomeHolder> = {

    SelectedOutcomeHolder()
}
