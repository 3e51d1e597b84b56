/*
 * Turns banner data into adapter items for a banner strip, serving both as the item provider and
 * as the list mapper. Only banners whose view format is RECTANGLE are shown. mapBanners gives an
 * empty list when none qualify, while getBannerItems falls back to one full-screen
 * empty-promotions item. The placeholder and the five loading items are built once per instance,
 * and the same lists are returned on every call.
 */
package app.banners

import adapter.FlexibleItem
import app.error3.ErrorViewState
import app.matches.cards.BannerListMapper
import app.ui.dialogs.ErrorMessageHandler
import app.settings.items.ErrorItem
import app.settings.items.LoadingBannerItem
import app.settings.items.SingleBannerItem
import app.util.toErrorState
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.model2.BannerFormat

class DefaultBannerItemsProvider(
    private val errorMessageHandler: ErrorMessageHandler,
) : BannerItemsProvider, BannerListMapper {

    /** A screen's banner strip: the items of [getBannerItems], none (no placeholder) while it has no banner to show. */
    override fun mapBanners(banners: List<Banner>): List<FlexibleItem> =
        if (banners.none { it.viewFormat == BannerFormat.RECTANGLE }) emptyList() else getBannerItems(banners)

    // Shown when there are no rectangle banners to display.
    private val placeholderItems = run {
        val emptyText = EmptyTextWrapper
        val title: TextWrapper = R.string.empty_promotions_title.toTextWrapper()
        val errorText: TextWrapper = R.string.empty_promotions_message.toTextWrapper()
        // Only the title, the message and the not-found Lottie attribute are filled in; the
        // remaining text slots get EmptyTextWrapper and the nullable arguments get null.
        listOf(
            ErrorItem(
                ErrorViewState(
                    title,
                    "",
                    errorText,
                    emptyText,
                    emptyText,
                    emptyText,
                    null,
                    null,
                    null,
                    R.attr.lottieNotFound,
                    false,
                    false,
                    false,
                ),
                fullScreen = true
            )
        )
    }

    /**
     * Five loading items of types 1 to 5, each with small top and bottom spacing, so the strip
     * keeps its height while banners load.
     */
    private val spaceItems = arrayOf(
        LoadingBannerItem(type = 1, topUISpace = UISpace.SMALL, bottomUISpace = UISpace.SMALL),
        LoadingBannerItem(type = 2, topUISpace = UISpace.SMALL, bottomUISpace = UISpace.SMALL),
        LoadingBannerItem(type = 3, topUISpace = UISpace.SMALL, bottomUISpace = UISpace.SMALL),
        LoadingBannerItem(type = 4, topUISpace = UISpace.SMALL, bottomUISpace = UISpace.SMALL),
        LoadingBannerItem(type = 5, topUISpace = UISpace.SMALL, bottomUISpace = UISpace.SMALL),
    ).toList()

    override fun getSpaceItems(): List<FlexibleItem> {
        return spaceItems
    }

    override fun getErrorItems(throwable: Throwable): List<FlexibleItem> {
        return listOf(
            toErrorState(
                4100,
                throwable,
                true,
                errorMessageHandler,
            )
        )
    }

    override fun getBannerItems(banners: List<Banner>): List<FlexibleItem> {
        // Non-rectangle banners are dropped first; for example, two RECTANGLE banners and one of
        // another format yield two SingleBannerItems.
        val filteredBanners = banners.filter { it.viewFormat == BannerFormat.RECTANGLE }
        // An input with no rectangle banners, an empty list included, returns the shared
        // placeholder rather than an empty list.
        if (filteredBanners.isEmpty()) {
            return placeholderItems
        }
        val itemSpace = UISpace.SMALL
        return filteredBanners.map { SingleBannerItem(it, itemSpace, itemSpace) }
    }
}
