/*
 * Gson target for one page of emotion entries: data holds the items with their full and small
 * image URLs, dimensions, size and sort order, while pagination gives the current and total page
 * numbers.
 */
package api.response

import com.google.gson.annotations.SerializedName

class EmotionListResponse {

  @SerializedName("data")
  val data: List<Emotion>? = null

  @SerializedName("pagination")
  val pagination: Pagination? = null

  class Emotion {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("emotion")
    val emotion: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("small_url")
    val smallUrl: String? = null

    @SerializedName("width")
    val width: Int? = null

    @SerializedName("height")
    val height: Int? = null

    @SerializedName("size")
    val size: Long? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("sort")
    val sort: Int? = null
  }

  /**
   * Both numbers stay null when the pagination key is absent, so paging code must check them
   * before comparing.
   */
  class Pagination {

    @SerializedName("current_page")
    val currentPage: Int? = null

    @SerializedName("total_pages")
    val totalPages: Int? = null
  }
}
