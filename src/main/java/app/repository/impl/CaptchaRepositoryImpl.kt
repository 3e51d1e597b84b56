/*
 * Fetches a captcha for the given request data and decodes the response stream into a Bitmap.
 */
package app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.api.ApiScope
import app.repository.ImageRepository

internal class CaptchaRepositoryImpl(private val apiScope: ApiScope) : ImageRepository {

    override suspend fun loadImage(requestData: String): Bitmap {
        return apiScope.apiCall().provide().captchaApi.getCaptcha(requestData).let {
            // Undecodable data makes decodeStream return null, so this throws.
            BitmapFactory.decodeStream(it)!!
        }
    }
}
