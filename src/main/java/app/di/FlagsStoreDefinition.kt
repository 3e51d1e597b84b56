/*
 * Wraps the container's SharedPreferences in a FlagsStore. It is internal, so it is usable only
 * within this module.
 */
package app.di

import android.content.SharedPreferences
import app.storage.FlagsStore
import org.koin.core.definition.Definition

internal val FlagsStoreDefinition: Definition<FlagsStore> = {
    FlagsStore(preferences = get<SharedPreferences>())
}
