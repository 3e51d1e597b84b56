/*
 * Posts a captcha token request through the inherited makeSimpleRequest helper and returns the
 * response body as a raw InputStream.
 */
package api.impl

import api.CaptchaApi
import api3.BaseApiV1Config
import api3.Labeled
import app.api.request.CaptchaRequest
import error401handler.api.Error401Handler
import app.httpdata.HttpDataStorage
import java.io.InputStream

class CaptchaApiImpl(
    config: BaseApiV1Config,
    provider: Labeled,
    error401Handler: Error401Handler,
    httpDataStorage: HttpDataStorage,
    private val captchaRetrofitApi: CaptchaApi,
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler) {

    suspend fun getCaptcha(
        requestId: String,
    ): InputStream = makeSimpleRequest({
        // The caller's requestId goes into the CaptchaRequest body, while the value that
        // makeSimpleRequest passes in as it is sent as the separate requestId argument.
        captchaRetrofitApi.postCaptchaToken(
            body = CaptchaRequest(requestId),
            requestId = it
        ).byteStream()
    })
}
