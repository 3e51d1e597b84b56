/*
 * Reads the sections key as a single String, with no further parsing.
 */
package api.response

import com.google.gson.annotations.SerializedName

class SectionsResponse {

  @SerializedName("sections")
  val sections: String? = null
}
