/*
 * Keeps the banners meant for the given display whose start and end times bracket the current
 * time, then orders them by descending sort value.
 */
package app.impl

import com.welteza.app.model.Banner
import com.welteza.app.model.BannerDisplay
import com.welteza.app.model.Resource

class BannerFilter : app.contract.BannerFilter {

    override fun filterBanners(
        resource: Resource<List<Banner>>,
        bannerDisplay: BannerDisplay
    ): List<Banner> {
        return resource.data.orEmpty()
            .filter { banner ->
                val now = System.currentTimeMillis()
                // Both time bounds are inclusive, and the clock is read once per banner. Null data
                // yields an empty list.
                bannerDisplay in banner.displays &&
                        now >= banner.startsAt && now <= banner.endsIt
            }
            .sortedWith(BannerSortComparator())
    }

    private class BannerSortComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The arguments are swapped, so a banner with sort 5 comes before one with sort 2.
            return compareValues((o2 as Banner).sort, (o1 as Banner).sort)
        }
    }
}
