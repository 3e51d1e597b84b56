/*
 * Declares how main-screen data becomes adapter item lists: placeholders while loading, the full
 * combined feed, a favourites view, and items for a resource or for an error.
 */
package app.main

import adapter.FlexibleItem
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.MainBanners
import com.welteza.app.model.BetRadarId
import com.welteza.app.model.BrireMex
import com.welteza.app.model.BrireMexFilter
import com.welteza.app.model.MainSource
import com.welteza.app.model.Resource
import app.match2.MatchVideoId
import model.Sport

interface MainItemsBuilder {

    /**
     * Returns a read-only List, while the other builders here return a mutable ArrayList.
     */
    fun getPlaceholderItems(): List<FlexibleItem>
    /**
     * Combines coupon, favourites, matches, filter, banners, bet radar and video ids into one list.
     */
    fun getMainItems(
        coupon: CouponWrapper,
        favouriteMatches: FavouriteMatches,
        brireMex: BrireMex,
        brireMexFilter: BrireMexFilter,
        mode: MainSource,
        mainBanners: Resource<*>,
        selectedSport: Sport?,
        banners: List<MainBanners>,
        betRadarState: Map<Long, BetRadarId>,
        videoState: Map<Long, MatchVideoId>,
        expandedChampionships: Set<Long>,
    ): ArrayList<FlexibleItem>

    /**
     * Needs only the resource, banners and favourite matches, a subset of what getMainItems takes.
     */
    fun getFavouriteItems(
        resource: Resource<*>,
        banners: List<MainBanners>,
        favouriteMatches: FavouriteMatches
    ): ArrayList<FlexibleItem>

    fun getResourceItems(resource: Resource<*>): ArrayList<FlexibleItem>
    /**
     * Takes the throwable alongside the resource, so error items can depend on both.
     */
    fun getErrorItems(resource: Resource<*>, throwable: Throwable): ArrayList<FlexibleItem>
}
