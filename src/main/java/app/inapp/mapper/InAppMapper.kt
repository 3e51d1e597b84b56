/*
 * Builds a banner section model from one feed section of the hashed feed response, with the
 * display format supplied by the caller. The result is null when the section has no id or no
 * banner items.
 */
package app.inapp.mapper

import api.response.HashedFeedResponse
import app.model2.BannerFormat
import app.model2.MainBannersSection

object InAppMapper {

    fun toInAppMessage(api: HashedFeedResponse.FeedSection, viewFormat: BannerFormat): MainBannersSection? {
        // The elvis returns inside the argument list leave the whole function, so a null id, null
        // data or an empty item list yields null. Missing strings become empty and missing weights
        // become zero.
        return MainBannersSection(
            id = api.id?:return null,
            link = api.link?:"",
            list = (api.data?.map { item -> MainBannersSection.Banner(item.id?:"", item.weight?:0L, item.link?:"",
                item.title?:"", item.imgPath,item.imgBlh) }?: emptyList())
                .also { if(it.isEmpty()) return null },
            title = api.title?:"",
            weight = api.weight?:0,
            viewFormat = viewFormat
        )
    }

}
