package app.contract

import app.api.ApiScope
import app.livechat2.ProxyStorage
import app.repository.RemoteConfigRepository
import backend.BackendData
import backend.BackendStandIn
import android.telephony.TelephonyManager
import com.google.gson.JsonObject
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.welteza.app.model.ProxyUrl
import com.welteza.app.model.RemoteConfigSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The run's data: the file that -Dbackend names (from the checkout or from app/), else stubs/backend/backend-data.json. */
fun runData(): BackendData {
    val name = System.getProperty("backend")?.takeIf { it.isNotEmpty() } ?: "stubs/backend/backend-data.json"
    return BackendData.read(File(name).takeIf { it.isAbsolute || it.exists() } ?: File("..", name))
}

/**
 * Points the running app at [backend] as the start command does: the stand-in's URL is stored as the proxy, as the
 * proxy settings screen stores it (which then drops the hosts' clients), and the remote config is loaded as the splash
 * loads it. The admin host, reached through that stored URL, answers the config, which names the stand-in for every
 * other host. A stand-in that was given no config answers the run's.
 */
fun pointAppAt(backend: BackendStandIn) {
    if (backend.config.size() == 0) backend.config = runData().config ?: JsonObject()
    // Android creates the manifest's content providers with the app; Robolectric creates none. The permission requests' one keeps the app's context.
    Robolectric.buildContentProvider(TedPermissionProvider::class.java).create()
    // The phone is on a Russian mobile network: Android reports the network's country, at which the phone fields start.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("ru")
    val koin = GlobalContext.get()
    koin.get<ProxyStorage>().addProxyUrl(ProxyUrl(backend.url, backend.url, false))
    koin.get<ApiScope>().reset()
    val config = koin.get<RemoteConfigRepository>()
    // The config's sources answer on the main looper too, so it runs while the main looper does.
    val load = CoroutineScope(Dispatchers.IO).async { config.refreshConfig(RemoteConfigRepository.RefreshConfigParams(handleVersionInfo = true)) }
    awaitMainLooper { load.isCompleted }
    check(config.getSource() == RemoteConfigSource.REMOTE_FROM_ADMIN) { "no config from the stand-in's admin host" }
}
