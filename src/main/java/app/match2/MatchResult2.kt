/*
 * Serializable sealed outcome: Success holds a url, format and provider, while Error holds text
 * and a numeric type, and both carry matchId.
 */
package app.match2

import java.io.Serializable

sealed class MatchResult2 : Serializable {

  data class Success(
    val url: String,
    val matchId: Long,
    val uiFormat: VideoSourceType,
    val provider: Provider
  ) : MatchResult2()

  data class Error(
    val text: String,
    val type: Int,
    val matchId: Long
  ) : MatchResult2()
}
