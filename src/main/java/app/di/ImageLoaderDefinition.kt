/*
 * Builds ImageLoader with the LocalBonusStorage registration, resolved by that exact class from
 * the current scope.
 */
package app.di

import app.galrarex.ImageLoader
import app.livechat2.LocalBonusStorage
import org.koin.core.definition.Definition

internal val ImageLoaderDefinition: Definition<ImageLoader> = {

    ImageLoader(
        localBonusStorage = get<LocalBonusStorage>()
    )
}
