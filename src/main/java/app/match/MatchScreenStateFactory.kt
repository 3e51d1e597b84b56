/*
 * Contract for building the match screen's TagsAndItems in three states. These are loading, error
 * from a throwable, and success from match data, a category-tag resource, coupon, profit-enabled
 * categories, visible group ids and an optional selected tag.
 */
package app.match

import app.matchtab.TagsAndItems
import com.welteza.app.model.CategoryInfo
import com.welteza.app.model.CategoryTag
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.model.Resource

interface MatchScreenStateFactory {
    fun loadingState(): TagsAndItems
    fun errorState(throwable: Throwable): TagsAndItems
    fun successState(
        success: CurrentMatchData.Success,
        oddsAreTransferred: Resource<List<CategoryTag>>,
        couponWrapper: CouponWrapper,
        coefsProfitEnabled: Set<CategoryInfo>,
        visibleGroupIds: Set<Int>,
        selectedCategoryTag: CategoryTag?
    ): TagsAndItems
}
