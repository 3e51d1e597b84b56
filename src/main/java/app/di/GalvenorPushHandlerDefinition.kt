/*
 * Builds the push handler from the Galvenor initializer in Koin and the Android context supplied
 * at Koin start.
 */
package app.di

import app.galvenor.GalvenorInitializer
import app.galvenor.GalvenorPushHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val galvenorPushHandlerDefinition: Definition<GalvenorPushHandler> = {
    GalvenorPushHandler(get<GalvenorInitializer>(), androidContext())
}
