/*
 * Gson target for a banner list: the JSON data array fills banners, and each Banner2 carries an
 * id, sort order, type, link, timing, nested display names and image fields.
 */
package api.response

import com.google.gson.annotations.SerializedName

class BannerListResponse {

  @SerializedName("data")
  val banners: List<Banner2>? = null

  class BannerDisplay2 {

    @SerializedName("name")
    val name: String? = null
  }

  class Banner2 {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("sort")
    val sort: Long? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("link")
    val link: String? = null

    /**
     * endsIn and startsAt are Longs here, while MatchSchedule keeps ends_in and starts_at as
     * Strings.
     */
    @SerializedName("endsIn")
    val endsIn: Long? = null

    @SerializedName("startsAt")
    val startsAt: Long? = null

    @SerializedName("displays")
    val displays: List<BannerDisplay2>? = null

    @SerializedName("imagePath")
    val imagePath: String? = null

    @SerializedName("blurHash")
    val blurHash: String? = null
  }
}
