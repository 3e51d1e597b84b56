/*
 * Builds the flat item lists a referral screen adapter shows for its three states: an error, a
 * loading skeleton, and loaded referral data. Each list is assembled in display order, with a
 * header opening each block and a full divider closing it, so the skeleton has the same two-block
 * shape as the loaded list.
 */
package app.referral2

import adapter.FlexibleItem
import app.about.items.AboutReferralBonusItem
import app.about.items.AboutReferralBonusLoadItem
import app.about.items.AboutReferralBonusWaitItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem
import app.settings.items.ListHeaderLoadItemType
import app.util.DateFormats
import app.util.toErrorState as apiExceptionToErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.dialogs.ErrorMessageHandler
import model.Referral
import model.ReferralInfo

class DefaultScreenItemsProvider(
    private val errorMessageHandler: ErrorMessageHandler
) : ScreenItemsProvider {

    override fun createErrorItems(throwable: Throwable): List<FlexibleItem> =
        listOf(apiExceptionToErrorState(4100, throwable, true, errorMessageHandler))

    /**
     * Skeleton of two blocks: one static bonus row under the first header, then seven rows flagged
     * as loading under the second.
     */
    override fun createPlaceholderItems(): ArrayList<FlexibleItem> = ArrayList<FlexibleItem>().apply {
        add(ListHeaderLoadItemType())
        add(AboutReferralBonusLoadItem(loading = false))
        add(ListDividerItem(true, true, true, true))
        add(ListHeaderLoadItemType())
        repeat(7) {
            add(AboutReferralBonusLoadItem(loading = true))
        }
        add(ListDividerItem(true, true, true, true))
    }

    override fun createReferralItems(referral: Referral, referralInfo: ReferralInfo): ArrayList<FlexibleItem> = ArrayList<FlexibleItem>().apply {
        add(ListHeaderItem(R.string.referral_about_block_1.toTextWrapper()))

        // An activated referral shows its date beside the bonus text; otherwise the bonus text
        // fills the first slot and the second is left empty.
        if (referralInfo.activated) {
            add(AboutReferralBonusItem(referral.date, referralInfo.bonusText))
        } else {
            add(AboutReferralBonusItem(referralInfo.bonusText, ""))
        }

        add(ListDividerItem(true, true, true, true))
        add(ListHeaderItem(R.string.referral_about_block_2.toTextWrapper()))

        // One format instance is created before the loop and reused for every deposit bonus
        // timestamp.
        val format = DateFormats.createDateTimeFormat()

        for (bonus in referralInfo.depositBonuses) {
            add(AboutReferralBonusItem(DateFormats.formatTimestamp(bonus.bonusDate, format), bonus.bonusText))
        }

        // The wait row always follows the bonus rows, so it appears even when there are no deposit
        // bonuses.
        add(AboutReferralBonusWaitItem())

        add(ListDividerItem(true, true, true, true))
    }
}
