/*
 * Orders banners by weight descending, so heavier banners sort first.
 */
package app.main

import com.welteza.app.model.MainBanners

class BannerWeightComparator : Comparator<MainBanners> {
    override fun compare(o1: MainBanners, o2: MainBanners): Int {
        return o2.weight.compareTo(o1.weight)
    }
}
