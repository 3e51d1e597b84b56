package api.response

import oc.b_2

class HashedFeedResponse {

  /**
   * The hash sits at top level beside data, outside every section.
   */
  @b_2("hash")
  val hash: String? = null

  @b_2("data")
  val data: List<FeedSection>? = null

  class FeedItem {

    @b_2("id")
    val id: String? = null

    @b_2("link")
    val link: String? = null

    @b_2("weight")
    val weight: Long? = null

    @b_2("title")
    val title: String? = null

    @b_2("img_blh")
    val imgBlh: String? = null

    @b_2("img_path")
    val imgPath: String? = null
  }

  class FeedSection {

    @b_2("id")
    val id: String? = null

    @b_2("type")
    val type: String? = null

    @b_2("link")
    val link: String? = null

    @b_2("title")
    val title: String? = null

    /**
     * Section weight is an Int while item weight is a Long, so convert before comparing them.
     */
    @b_2("weight")
    val weight: Int? = null

    @b_2("data")
    val data: List<FeedItem>? = null

    @b_2("external")
    val external: String? = null

    @b_2("refresh")
    val refresh: String? = null

    @b_2("endpoint")
    val endpoint: String? = null
  }
}
