/*
 * Downloads a splash image over HTTP and writes its bytes to a file in targetDir, logging through
 * the splash repository whether bytes were saved or none came back.
 */
package app.repository.impl

import app.io.FileUtils
import app.model2.SplashScreen
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class LoadAndSaveImageFunction(
    private val imageRequest: SplashScreen,
    private val splashRepository: SplashRepositoryImpl,
    private val targetDir: File
) {
    suspend fun loadAndSave() {
        val responseBytesOrCauseResult =
            runCatching {
                val request = Request.Builder()
                    .url(imageRequest.url)
                    .build()

                // A new OkHttpClient is built per call, execute blocks the calling thread, and a
                // non-success status throws inside runCatching.
                OkHttpClient()
                    .newCall(request)
                    .execute()
                    .use { response ->
                        check(response.isSuccessful) { "HTTP ${response.code}" }
                        response.body?.bytes()
                    }
            }

        val url = imageRequest.url

        // Request and save failures stay captured in the returned Result, which is discarded, so
        // the caller does not see them.
        responseBytesOrCauseResult
            .mapCatching { bytesAtAll ->
                if (bytesAtAll != null) {
                    val file = File(targetDir, imageRequest.fileName)
                    FileUtils.saveBytes(file, bytesAtAll)
                    splashRepository.logger.log("Loaded and saved image from ${url}")
                } else {
                    splashRepository.logger.log("No bytes from ${url}")
                }
            }
    }
}
