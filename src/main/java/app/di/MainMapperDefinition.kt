package app.di

import app.config.ApiSettings
import app.config.SettingsStore
import deeplink.DeepLinkAnalyzer
import app.galrarex.MainMapper
import app.livechat2.CacheFileProvider
import app.storage.BlurHashImageCache

class MainMapperDefinition : f10.q_2<MainMapper>(2), Function2<u30.a_2, r30.a_2, MainMapper> {

    override fun invoke(scope: u30.a_2, parametersHolder: r30.a_2): MainMapper {
        // The first argument is e30.f_2.a applied to the scope itself rather than a class lookup.
        // The other three are requested by implementation class and cast to their interfaces.
        return MainMapper(
            e30.f_2.a(scope),
            scope.b(null, f10.a0_2.a(DeepLinkAnalyzer::class.java), null) as DeepLinkAnalyzer,
            scope.b(null, f10.a0_2.a(BlurHashImageCache::class.java), null) as CacheFileProvider,
            scope.b(null, f10.a0_2.a(SettingsStore::class.java), null) as ApiSettings
        )
    }

    companion object {
        @JvmField
        val INSTANCE = MainMapperDefinition()
    }
}
