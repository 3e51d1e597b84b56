/*
 * Serializable provider identity that prints as name then id, for example "Live (3)".
 */
package app.match2

import java.io.Serializable

data class Provider(
  val providerId: Int,
  val name: String
) : Serializable {

  override fun toString(): String = "$name ($providerId)"
}
