/*
 * Implements LiveChatApi over SimpleApi by running each call inside makeSimpleRequest, whose
 * lambda argument `it` is passed to the CustomerActionApi call together with the provider's token.
 * Scores are wrapped as ScoreBody inside ScoreProvider inside UpdateScoreRequest before posting,
 * while files go out as multipart form data and the returned url is checked.
 */
package app.livechat3

import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import app.network.parsing.requireNotBlank
import customerapi.CustomerActionApi
import livechat.api.LiveChatApi
import livechat.api.LiveChatApi.AuthInfo2
import livechat.api.LiveChatApi.LiveChatConfig
import java.io.File
import livechat.request.UpdateScoreRequest
import livechat.request.UpdateScoreRequest.ScoreBody
import livechat.request.UpdateScoreRequest.ScoreProvider
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class LivechatApiImpl(
  config: LiveChatConfig,
  httpDataStorage: HttpDataStorage,
  private val provider: AuthInfo2,
  private val livechatRetrofitApi: CustomerActionApi
) : SimpleApi(httpDataStorage), LiveChatApi {
  /**
   * The base url is taken once from the config given at construction.
   */
  override val url = config.url

  override suspend fun sendMessage(score: Int, channelId: String, scoreKey: String, channelName: String) {
    makeSimpleRequest {
      val scoreBody = ScoreBody(score, scoreKey)
      val scoreProvider = ScoreProvider(
        scoreBody
      )
      val requestBody = UpdateScoreRequest(
        channelId, channelName,
        scoreProvider
      )
      // provider.token is read on every call rather than stored at construction.
      livechatRetrofitApi.updateThreadProperties(requestBody, it, provider.token)
    }
  }

  override suspend fun uploadFile(file: File, type: String): String {
    return makeSimpleRequest {
      // An unrecognised type string gives a null media type, so the part is built without a
      // content type.
      val reqFile = type.toMediaTypeOrNull()
      val requestBody = file.asRequestBody(reqFile)
      val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
      val response = livechatRetrofitApi.uploadFile(body, it, provider.token)
      val url = response.url
      // Being the last expression, this checked url is the lambda's result, which uploadFile
      // returns.
      url.requireNotBlank("url")
    }
  }
}
