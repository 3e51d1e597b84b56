package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import deeplink.DeepLinkAnalyzer
import app.galrarex.MainMapper
import app.livechat2.CacheFileProvider
import app.storage.BlurHashImageCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

class MainMapperDefinition : Lambda<MainMapper>(2), Function2<Scope, ParametersHolder, MainMapper> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MainMapper {
        // The first argument is androidApplication() of the scope itself rather than a class lookup.
        // The other three are requested by implementation class and cast to their interfaces.
        return MainMapper(
            scope.androidApplication(),
            scope.get(DeepLinkAnalyzer::class) as DeepLinkAnalyzer,
            scope.get(BlurHashImageCache::class) as CacheFileProvider,
            scope.get(SettingsStore::class) as ApiSettings
        )
    }

    companion object {
        @JvmField
        val INSTANCE = MainMapperDefinition()
    }
}
