/*
 * Creates a BitmapDrawableCache, which takes no dependencies, each time Koin runs this definition.
 */
package app.di

import app.impl.BitmapDrawableCache
import org.koin.core.definition.Definition

internal val BitmapDrawableCacheDefinition: Definition<BitmapDrawableCache> = {

    BitmapDrawableCache()
}
