package app.api

import app.config.SettingsStore
import app.network.impl.AdditionalApiProvider
import app.repository.RemoteConfigRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Points the running app's admin host at [url]. The config repository applies the stored or default config when it
 * is made, so it is made first; an admin client that work still running from the start (or from an earlier test)
 * already built for the default host is dropped, so the next admin call goes to [url].
 */
fun pointAdminAt(url: String) {
    val koin = GlobalContext.get()
    koin.get<RemoteConfigRepository>()
    val settings = koin.get<SettingsStore>()
    settings.setMainConfig(settings.getAnalyticsConfig().copy(adminApiUrl = url))
    val admin = koin.get<AdditionalApiProvider>().adminUrlApi
    runBlocking { while (admin.provide().url?.trimEnd('/') != url.trimEnd('/')) admin.resetInstance() }
}
