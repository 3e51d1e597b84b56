/*
 * Builds a BlurHashImageCache around the Android application taken from the scope; params is
 * unused.
 */
package app.di

import app.storage.BlurHashImageCache
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BlurHashImageCacheDefinition : Function2<Scope, ParametersHolder, BlurHashImageCache> {
    override fun invoke(scope: Scope, params: ParametersHolder): BlurHashImageCache {
        // Needs the Application registered with Koin at startup.
        return BlurHashImageCache(scope.androidApplication())
    }
}
