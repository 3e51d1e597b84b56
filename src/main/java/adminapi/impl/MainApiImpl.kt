/*
 * Builds the home-screen model from the main endpoint's sections, fetches the main hash, and
 * implements Fetcher by resolving an endpoint against the base URL. Each section is either
 * external, becoming the single matches section, or a typed link section, mapped to a banner of a
 * size chosen by its type. Every request runs through makeSimpleRequest, which supplies the
 * request id, and the main and hash calls both pass the numbered provider's value as the language
 * id.
 */
package adminapi.impl

import api.response.OddsListResponse
import app.config4.ConfigApi
import app.events.Fetcher
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.inapp.mapper.InAppMapper
import app.model2.BannerFormat
import app.model2.Main2
import app.model2.MainBannersSection
import app.model2.BrireMexSection
import app.network.api.MainApi
import app.network.parsing.isTruthy
import java.util.Locale

class MainApiImpl(
    url: String,
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val provider: ConfigApi.Numbered,
    private val mainApi: MainApi
) : SimpleApi(httpDataStorage), Fetcher {

    /**
     * One trailing slash is removed so joining with an endpoint that starts with "/" gives a
     * single slash: "api/" plus "/odds" gives "api/odds". Only one is removed, so "api//" keeps a
     * slash.
     */
    private val baseUrl = if (url.endsWith("/")) {
        url.dropLast(1)
    } else {
        url
    }

    suspend fun getMain(): Main2 {
        return this.makeSimpleRequest<Main2> {
            val response = mainApi.getMain(
                langId = provider.getNumber(),
                bundleId = config.bundleId,
                requestId = it,
            )

            val banners = ArrayList<MainBannersSection>()
            var matches: BrireMexSection? = null

            // Null data leaves banners empty and matches null.
            response.data?.forEach {
                if (it.external.isTruthy()) {
                    // Only the first valid external section is used for matches.
                    if (matches != null) return@forEach

                    // A missing weight becomes Int.MAX_VALUE.
                    val matchesWeight = (it.weight ?: Int.MAX_VALUE)
                    // The refresh interval is parsed from a string and never goes below 5000 ms:
                    // "12000" stays 12000, while "3000", "5000" or "abc" become 5000.
                    val matchesRefreshMs = it.refresh
                        ?.toLongOrNull()
                        ?.takeIf { it > 5000 }
                        ?: 5000L
                    // A missing or blank endpoint skips this section without setting matches, so a
                    // later external section can still be used.
                    val matchesEndPoint = it.endpoint
                        ?.takeIf { it.isNotBlank() }
                        ?: return@forEach
                    // A missing or blank title becomes an empty string.
                    val matchesTitle = it.title
                        ?.takeIf { it.isNotBlank() }
                        ?: ""

                    matches = BrireMexSection(
                        title = matchesTitle,
                        weight = matchesWeight,
                        interval = matchesRefreshMs,
                        endPoint = matchesEndPoint,
                    )

                } else {
                    // Types are lowercased, so "LINKS_SMALL" matches; unknown types are ignored,
                    // and a null result from the mapper adds no banner.
                    val type = it.type?.lowercase(Locale.ROOT)
                    when (type) {
                        "links_medium" -> InAppMapper
                            .toInAppMessage(it, BannerFormat.SQUARE)
                            ?.let { banners.add(it) }

                        "links_small" -> InAppMapper
                            .toInAppMessage(it, BannerFormat.SMALL_SQUARE)
                            ?.let { banners.add(it) }

                        "links_large" -> InAppMapper
                            .toInAppMessage(it, BannerFormat.RECTANGLE)
                            ?.let { banners.add(it) }
                    }
                }
            }

            // The timestamp records the local time of this fetch, not a server time.
            return@makeSimpleRequest Main2(
                hash = response.hash,
                hashTimestamp = System.currentTimeMillis(),
                brireMexSection = matches,
                mainBannersSections = banners,
            )
        }
    }

    suspend fun getMainHash(): String? {
        return this.makeSimpleRequest<String?> {
            val response = mainApi.getMainHash(
                langId = provider.getNumber(),
                bundleId = config.bundleId,
                requestId = it,
            )

            // A blank hash is returned as null.
            return@makeSimpleRequest response.sections?.takeIf { it.isNotBlank() }
        }
    }

    override suspend fun fetch(
        endPoint: String
    ): OddsListResponse {
        // A slash is prepended when missing, so "odds" and "/odds" both become "/odds".
        val sanitizedEndPoint = if (endPoint.startsWith("/")) {
            endPoint
        } else {
            "/$endPoint"
        }

        return this.makeSimpleRequest<OddsListResponse> {
            mainApi.fetchUrl(
                url = "$baseUrl$sanitizedEndPoint",
                requestId = it,
            )
        }
    }
}
