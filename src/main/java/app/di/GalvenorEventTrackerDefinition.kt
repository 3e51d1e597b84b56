/*
 * Builds a GalvenorEventTracker from one type-inferred dependency and the Android context, which
 * Koin must be given at startup.
 */
package app.di

import app.galvenor.GalvenorEventTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GalvenorEventTrackerDefinition: Scope.(ParametersHolder) -> GalvenorEventTracker = {
    GalvenorEventTracker(get(), androidContext())
}
