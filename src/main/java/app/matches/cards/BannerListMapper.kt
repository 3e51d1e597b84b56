/*
 * Contract for turning a list of banners into adapter items.
 */
package app.matches.cards

import adapter.FlexibleItem
import com.welteza.app.model.Banner

interface BannerListMapper {
    fun mapBanners(banners: List<Banner>): List<FlexibleItem>
}
