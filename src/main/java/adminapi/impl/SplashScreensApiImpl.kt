/*
 * Fetches splash screens for the current provider number, bundle id and app version, and turns
 * each raw entry into a SplashScreen with a local file name. Entries with a missing or blank id or
 * image path, or with an end time that is not a number, are dropped. A null data list gives an
 * empty result.
 */
package adminapi.impl

import app.config4.ConfigApi.Config
import app.config4.ConfigApi.Numbered
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.model2.SplashScreen
import app.network.api.SplashscreensApi

class SplashScreensApiImpl(
    httpDataStorage: HttpDataStorage,
    private val config: Config,
    private val provider: Numbered,
    private val splashScreensRetrofitApi: SplashscreensApi,
) : SimpleApi(httpDataStorage) {

    suspend fun getSplashScreens(): List<SplashScreen> {
        return makeSimpleRequest {

            val splashCont = splashScreensRetrofitApi.getSplashscreens(
                provider.getNumber(),
                config.bundleId,
                it,
                config.appVersion
            )
            splashCont.data?.mapNotNull {

                val id = it?.id?.takeIf { it.isNotBlank() }
                val imgPath = it?.imgPath?.takeIf { it.isNotBlank() }
                // Example: endsIn "90" becomes 90000, while "abc" becomes null and drops the
                // entry.
                val endsIn = it?.endsIn?.toLongOrNull()?.times(1000)
                // A missing or non-numeric start time becomes 0 and does not drop the entry.
                val startsAt = it?.startsAt?.toLongOrNull()?.times(1000) ?: 0L

                if (id != null && imgPath != null && endsIn != null) {
                    // Takes the text after the last dot, or "png" when there is no dot; "b.JPG"
                    // gives "JPG".
                    val extension = imgPath.substringAfterLast('.', "png")

                    val extValid = extension.trim().lowercase()

                    // Only the check ignores case: "JPG" passes and keeps its case, while "webp"
                    // or anything else becomes "png".
                    val allowExt = when (extValid) {
                        "jpg", "jpeg", "png" -> extension
                        else -> "png"
                    }

                    // String.hashCode depends only on the characters, so the same URL gives the
                    // same hash on every run.
                    val imgHash = imgPath.hashCode().toString()

                    SplashScreen(
                        id = id,
                        url = imgPath,
                        endsIn = endsIn,
                        startsAt = startsAt,
                        fileName = buildString {
                            // Example: id "7", start 0, end 90000 and extension png give
                            // "7_<hash>_0_90000_.png", so a new URL or new times yield a new name.
                            append(id)
                            append("_")
                            append(imgHash)
                            append("_")
                            append(startsAt)
                            append("_")
                            append(endsIn)
                            append("_.")
                            append(allowExt)
                        },
                        extension = allowExt,
                        urlHashCode = imgHash

                    )
                } else {
                    null
                }

            } ?: emptyList()
        }
    }
}
