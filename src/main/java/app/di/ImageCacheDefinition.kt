/*
 * Koin definition, written as a Scope extension lambda, that wraps the resolved BlurHashImageCache
 * in an ImageCache.
 */
package app.di

import app.galrarex.ImageCache
import app.storage.BlurHashImageCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ImageCacheDefinition: Scope.(ParametersHolder) -> ImageCache = {
    ImageCache(get<BlurHashImageCache>())
}
