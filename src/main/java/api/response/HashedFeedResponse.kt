/*
 * Gson target for a feed split into sections, each with its own list of items plus optional
 * external, refresh and endpoint strings, and a top-level hash string next to the data array.
 */
package api.response

import com.google.gson.annotations.SerializedName

class HashedFeedResponse {

  @SerializedName("hash")
  val hash: String? = null

  @SerializedName("data")
  val data: List<FeedSection>? = null

  class FeedItem {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("link")
    val link: String? = null

    /**
     * FeedItem.weight is a Long while FeedSection.weight is an Int, so comparing them across
     * levels needs a conversion.
     */
    @SerializedName("weight")
    val weight: Long? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("img_blh")
    val imgBlh: String? = null

    @SerializedName("img_path")
    val imgPath: String? = null
  }

  class FeedSection {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("link")
    val link: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("weight")
    val weight: Int? = null

    @SerializedName("data")
    val data: List<FeedItem>? = null

    @SerializedName("external")
    val external: String? = null

    @SerializedName("refresh")
    val refresh: String? = null

    @SerializedName("endpoint")
    val endpoint: String? = null
  }
}
