/*
 * Serializable value pairing a match id with an on-now flag and provider.
 */
package app.match2

import java.io.Serializable

data class MatchVideoId(
  val id: Long,
  val isOnNow: Boolean,
  val provider: Provider
) : Serializable
