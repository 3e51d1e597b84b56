/*
 * Builds the GalraRexSource from the SettingsStore. AppModules10 registers it as a singleton.
 */
package app.di

import app.galrarex.GalraRexSource
import app.config.SettingsStore
import org.koin.core.definition.Definition

internal val galraRexSourceDefinition: Definition<GalraRexSource> = {
    GalraRexSource(get<SettingsStore>())
}
