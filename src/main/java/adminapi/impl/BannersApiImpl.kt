package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import com.welteza.app.model.Banner
import com.welteza.app.model.Banner.Link
import com.welteza.app.model.Banner.Section.LINE
import com.welteza.app.model.Banner.Section.LIVE
import com.welteza.app.model.Banner.Section.PROMO
import app.network.api.BannersApi

class BannersApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val provider: ConfigApi.Numbered,
    private val bannersApi: BannersApi
) : SimpleApi(httpDataStorage) {

    /**
     * Each banner entry is mapped on its own, so one malformed entry is dropped and the rest of
     * the page is still returned.
     */
    suspend fun getBanners(page: Int, isFirstPage: Boolean, isFromNetwork: Boolean): List<Banner> = makeSimpleRequest { auth ->
        bannersApi.getBanners(
            uid = provider.number,
            page = page,
            bundleId = config.bundleId,
            isFirstPage = if (isFirstPage) "1" else "0",
            bearer = auth,
            appVersion = config.appVersion,
            isFromNetwork = if (isFromNetwork) "1" else "0",
            needUpdate = true
        ).banners.orEmpty().mapNotNull {
            // A banner without an id is skipped entirely.
            val id = it.id ?: return@mapNotNull null

            // Display names are matched ignoring case and surrounding spaces, and unknown names
            // are dropped, so sections may be empty.
            val sections = it.displays.orEmpty().mapNotNull { display ->
                when (display.name?.lowercase()?.trim()) {
                    "promo" -> PROMO
                    "live" -> LIVE
                    "line" -> LINE
                    else -> null
                }
            }

            // "external" and "browser" both map to EXTERNAL. Any other type leaves the banner
            // without a link.
            val linkType = when (it.type?.lowercase()?.trim()) {
                "external", "browser" -> Link.Type.EXTERNAL
                "deeplink" -> Link.Type.DEEP_LINK
                "webview" -> Link.Type.WEB_VIEW
                else -> null
            }

            val linkValue = it.link.takeIf { link -> !link.isNullOrBlank() }

            // A link is built only when both the type and a non-blank value are present.
            Banner(
                id = id,
                sort = it.sort ?: 0,
                link = if (linkType == null || linkValue == null) null else Link(linkType, linkValue),
                expirationDate = (it.endsIn ?: 0) * 1000,
                publicationDate = (it.startsAt ?: 0) * 1000,
                imagePath = it.imagePath,
                blurPlaceholder = it.blurHash,
                sections = sections
            )
        }
    }
}
