package app.auth

import api.response2.ApiResponse
import e40.f_2
import e40.i_2
import e40.t_2

interface AuthApi {

  /**
   * The key goes under the name "api", not "apiKey".
   */
  @f_2("/v1")
  suspend fun authenticate(
    @t_2("email") email: String,
    @t_2("api") apiKey: String,
    @i_2("X-INTERNAL-REQUEST-ID") requestId: String
  ): ApiResponse

}
