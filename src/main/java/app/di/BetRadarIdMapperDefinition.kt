/*
 * Creates a BetRadarIdMapper, which takes no injected dependencies.
 */
package app.di

import app.galrarex.BetRadarIdMapper
import org.koin.core.definition.Definition

internal val betRadarIdMapperDefinition: Definition<BetRadarIdMapper> = {
    BetRadarIdMapper()
}
