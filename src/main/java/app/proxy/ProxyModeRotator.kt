/*
 * Resolves the API host by calling track on the tracking API with the current login, a stored push
 * token and a best-guess country. It falls back to a fixed default URL whenever the answer is
 * unusable or anything fails.
 */
package app.proxy

import android.app.Application
import app.livechat2.MessagingTokenStorage
import app.network.ApiCall
import app.proxy2.AddressFetcher
import app.util.AndroidUtils
import app.util.normalizeUrl
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.MsgToken
import net.torranor.TrackingApi
import java.util.Locale

class ProxyModeRotator(
        private val application: Application,
        private val defaultApiUrl: String,
        private val commonStorage: MessagingTokenStorage,
        private val rotatorFullUrl : String,
        private val rotatorApiProvider : ApiCall<TrackingApi>
) : AddressFetcher {

    override suspend fun fetchHost(): String {
        return try {
            // The when yields at most one non-null token; a GmsMsgToken with value x gives x and
            // null.
            val (gmsToken, hmsToken) = when (val fetchHmsToken = commonStorage.fetchHmsToken()) {
                is MsgToken.GmsMsgToken -> fetchHmsToken.value to null
                is MsgToken.HmsMsgToken -> null to fetchHmsToken.value
                null -> null to null
            }
            val rotatorApi = rotatorApiProvider.get()
            val login = KoinHelper.userRepository.currentUser()?.info?.login
            val ipifyCountry = commonStorage.getPushStatus()?.countryCode.takeIf { !it.isNullOrBlank() }
            val networkCountry =
                ipifyCountry ?: AndroidUtils.getNetworkCountry(application)?.takeIf { it.isNotBlank() }
            // Country falls back in turn from push status to network to default locale, skipping
            // blank values; if all are blank, it stays null.
            val countryIso = networkCountry ?: Locale.getDefault().country.takeIf { it.isNotBlank() }
            val apiUrl = rotatorApi.track(rotatorFullUrl, login, gmsToken, hmsToken, countryIso)
            // A null from normalizeUrl also leads to the default URL.
            apiUrl.normalizeUrl() ?: defaultApiUrl
        } catch (t: Throwable) {
            defaultApiUrl
        }
    }

}
