/*
 * Fetches banners in one request and turns each response item into a Banner. makeSimpleRequest
 * supplies the value passed as requestId. Each item then goes through an id check, display-name
 * mapping and link-type mapping before the Banner is built. Items that fail the id check are
 * dropped, so the result can be shorter than the server list.
 */
package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.model2.BannerFormat
import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay.LINE
import com.welteza.app.model.BannerDisplay.LIVE
import com.welteza.app.model.BannerDisplay.PROMO
import com.welteza.app.model.Link
import app.network.api.BannersApi

class BannersApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val provider: ConfigApi.Numbered,
    private val bannersApi: BannersApi
) : SimpleApi(httpDataStorage) {

    /**
     * Both boolean flags are sent as the strings "1" or "0".
     */
    suspend fun getBanners(page: Int, isFirstPage: Boolean, isFromNetwork: Boolean): List<Banner> = makeSimpleRequest { auth ->
        bannersApi.getBanners(
            langId = provider.getNumber(),
            abGroup = page,
            bundleId = config.bundleId,
            isNewUser = if (isFirstPage) "1" else "0",
            requestId = auth,
            appVersion = config.appVersion,
            isAuthorized = if (isFromNetwork) "1" else "0",
            withBlurHash = true
        ).banners.orEmpty().mapNotNull {
            // A missing id drops only this item; the rest of the list is still mapped.
            val id = it.id ?: return@mapNotNull null

            // Names are lowercased and trimmed before matching, so " Promo " gives PROMO. Unknown
            // or null names are skipped rather than failing the banner.
            val sections = it.displays.orEmpty().mapNotNull { display ->
                when (display.name?.lowercase()?.trim()) {
                    "promo" -> PROMO
                    "live" -> LIVE
                    "line" -> LINE
                    else -> null
                }
            }

            // "external" and "browser" both give EXTERNAL. Any other or missing type leaves
            // linkType null, which later suppresses the link.
            val linkType = when (it.type?.lowercase()?.trim()) {
                "external", "browser" -> Link.Type.EXTERNAL
                "deeplink" -> Link.Type.DEEP_LINK
                "webview" -> Link.Type.WEB_VIEW
                else -> null
            }

            // Null and blank strings both become null, so an empty link never reaches Link.
            val linkValue = it.link.takeIf { link -> !link.isNullOrBlank() }

            // A Link exists only when both type and value are present. Missing sort and times
            // default to 0, and times are scaled by 1000, so endsIn 60 becomes 60000.
            Banner(
                id = id,
                sort = it.sort ?: 0,
                link = if (linkType == null || linkValue == null) null else Link(linkType, null, linkValue),
                title = "",
                endsIt = (it.endsIn ?: 0) * 1000,
                startsAt = (it.startsAt ?: 0) * 1000,
                imageUrl = it.imagePath,
                displays = sections,
                // The banners list shows only RECTANGLE banners. The blur hash goes on in
                // previewFilePath: the banners mapper (ImageCache) makes it the preview file's path.
                viewFormat = BannerFormat.RECTANGLE,
                previewFilePath = it.blurHash
            )
        }
    }
}
