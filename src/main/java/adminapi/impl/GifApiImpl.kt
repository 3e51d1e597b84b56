/*
 * Fetches a page of GIFs for an emotion keyword and reports a shared GIF, with each call running
 * inside makeSimpleRequest, which supplies the request id as its lambda argument. Raw response
 * items become GifModel values only when every required field is present and the emotion maps to a
 * known LoadStatus. Items that fail either check are dropped, so a page can hold fewer than the 20
 * requested.
 */
package adminapi.impl

import app.config4.ConfigApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.model2.GifModel
import app.model2.GifPagination
import app.model2.GifPaginationWithModels
import app.model2.LoadStatus
import app.network.api.GifsApi
import app.request.GifRequest
import java.util.Locale

class GifApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: ConfigApi.Config,
    private val gifApi: GifsApi
) : SimpleApi(httpDataStorage) {

    suspend fun getGifs(offset: Int, keyword: String): GifPaginationWithModels {
        return this.makeSimpleRequest<GifPaginationWithModels> {
            // The caller's offset is passed as the page number, not as an item offset.
            val response = gifApi.paginateGifs(
                page = offset,
                results = 20,
                emotion = keyword,
                requestId = it,
            )

            val list = response.data
                ?.mapNotNull {
                    // A null in any of these five fields drops the item; smallUrl stays optional
                    // and may be null.
                    val gifId = it.id ?: return@mapNotNull null
                    val gifUrl = it.url ?: return@mapNotNull null
                    val sort = it.sort ?: return@mapNotNull null
                    val width = it.width ?: return@mapNotNull null
                    val height = it.height ?: return@mapNotNull null

                    // The emotion is lowercased and trimmed before matching, so " Win " becomes
                    // WIN; any other value, such as "happy", gives null.
                    val loadStatus: LoadStatus? = it.emotion
                        ?.lowercase(Locale.ROOT)
                        ?.trim()
                        ?.let {
                            when (it) {
                                "win" -> LoadStatus.WIN
                                "fail" -> LoadStatus.FAIL
                                "wait" -> LoadStatus.WAIT
                                else -> null
                            }
                        }

                    // Items with an unknown or missing emotion are discarded here.
                    return@mapNotNull if (loadStatus != null) {
                        GifModel(
                            id = gifId,
                            url = gifUrl,
                            previewGifUrl = it.smallUrl,
                            sort = sort,
                            width = width,
                            height = height,
                            emotion = loadStatus,
                        )
                    } else null
                }

            // Without data the pagination info is ignored.
            if (list == null) {
                // A null data list yields an empty page with zero counts, while an empty but
                // present list still uses the server's pagination below.
                return@makeSimpleRequest GifPaginationWithModels(
                    models = emptyList(),
                    pagination = GifPagination(
                        totalPages = 0,
                        currentPage = 0,
                    ),
                )
            }

            // Missing pagination fields default to 0.
            GifPaginationWithModels(
                models = list,
                pagination = GifPagination(
                    totalPages = response.pagination?.totalPages ?: 0,
                    currentPage = response.pagination?.currentPage ?: 0,
                ),
            )
        }
    }

    /**
     * Only the call's success matters; the response is ignored, and the app's bundle id goes with
     * the GIF id.
     */
    suspend fun logSharedGif(gifId: String) {
        this.makeSimpleRequest<Unit> {
            val request = GifRequest(gifId = gifId, bundleId = config.bundleId)
            gifApi.shareGif(request = request, requestId = it)
        }
    }
}
