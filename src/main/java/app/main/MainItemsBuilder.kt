package app.main

import adapter.FlexibleItem
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainBanners
import com.welteza.app.model.BrireMex
import com.welteza.app.model.BrireMexFilter
import com.welteza.app.model.MainSource
import com.welteza.app.model.Resource
import model.Sport

/**
 * Builds the item lists for the main screen. Every method except getPlaceholderItems returns a
 * mutable ArrayList.
 */
interface MainItemsBuilder {

    fun getPlaceholderItems(): List<FlexibleItem>
    /**
     * Combines coupon, favourites, matches, filter, sports, counts and banners into one list.
     */
    fun getMainItems(
        couponWrapper: CouponWrapper,
        favouriteMatches: FavouriteMatches,
        matches: BrireMex,
        matchesFilter: BrireMexFilter,
        source: MainSource,
        resource: Resource<*>,
        selectedSport: Sport?,
        sports: List<Sport>,
        sportsCount: Map<String, Int>,
        partsCount: Map<Int, Int>,
        mainBanners: Set<MainBanners>
    ): ArrayList<FlexibleItem>

    fun getFavouriteItems(
        resource: Resource<*>,
        sports: List<Sport>,
        favouriteMatches: FavouriteMatches
    ): ArrayList<FlexibleItem>

    fun getResourceItems(resource: Resource<*>): ArrayList<FlexibleItem>
    fun getErrorItems(resource: Resource<*>, throwable: Throwable): ArrayList<FlexibleItem>
}
