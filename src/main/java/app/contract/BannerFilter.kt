/*
 * Picks the banners to show from a loaded banner resource and a display.
 */
package app.contract

import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Resource

interface BannerFilter {
    fun filterBanners(resource: Resource<List<Banner>>, display: BannerDisplay): List<Banner>
}
