package api.response

import oc.b_2

class EmotionListResponse {

  @b_2("data")
  val data: List<Emotion>? = null

  /**
   * Pagination is nullable independently of data, so a list can arrive without page numbers.
   */
  @b_2("pagination")
  val pagination: Pagination? = null

  class Emotion {

    @b_2("id")
    val id: String? = null

    @b_2("emotion")
    val emotion: String? = null

    @b_2("url")
    val url: String? = null

    @b_2("small_url")
    val smallUrl: String? = null

    /**
     * Width and height are nullable, so sizes can be missing even when a url is set.
     */
    @b_2("width")
    val width: Int? = null

    @b_2("height")
    val height: Int? = null

    @b_2("size")
    val size: Long? = null

    @b_2("type")
    val type: String? = null

    @b_2("sort")
    val sort: Int? = null
  }

  class Pagination {

    @b_2("current_page")
    val currentPage: Int? = null

    @b_2("total_pages")
    val totalPages: Int? = null
  }
}
