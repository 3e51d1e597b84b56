/*
 * Builds FapcsPromoStorage from the preferences in the scope and the Android application;
 * parameters are ignored.
 */
package app.di

import app.storage.FapcsPromoStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val FapcsPromoStorageDefinition: Definition<FapcsPromoStorage> = {

    FapcsPromoStorage(
        preferences = get(),
        application = androidApplication()
    )
}
