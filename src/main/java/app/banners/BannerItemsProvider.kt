/*
 * Supplies adapter items for a banner strip's three states: loading, error and loaded banners.
 */
package app.banners

import adapter.FlexibleItem
import com.welteza.app.model.Banner

interface BannerItemsProvider {
    fun getSpaceItems(): List<FlexibleItem>
    fun getErrorItems(throwable: Throwable): List<FlexibleItem>
    fun getBannerItems(banners: List<Banner>): List<FlexibleItem>
}
