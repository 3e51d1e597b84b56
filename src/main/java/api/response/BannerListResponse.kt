package api.response

import oc.b_2

/**
 * Every field is nullable and defaults to null, so callers must handle a missing banner list or
 * any missing field.
 */
class BannerListResponse {

  @b_2("data")
  val banners: List<Banner2>? = null

  class BannerDisplay2 {

    @b_2("name")
    val name: String? = null
  }

  class Banner2 {

    @b_2("id")
    val id: String? = null

    @b_2("sort")
    val sort: Long? = null

    @b_2("type")
    val type: String? = null

    @b_2("link")
    val link: String? = null

    @b_2("endsIn")
    val endsIn: Long? = null

    @b_2("startsAt")
    val startsAt: Long? = null

    @b_2("displays")
    val displays: List<BannerDisplay2>? = null

    @b_2("imagePath")
    val imagePath: String? = null

    @b_2("blurHash")
    val blurHash: String? = null
  }
}
