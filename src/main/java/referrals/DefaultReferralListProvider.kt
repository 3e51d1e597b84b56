/*
 * Supplies list rows for the referral screen: a five-row loading placeholder, a single full-screen
 * error row built from a throwable, a lone NeedAuthItem from getLoadingItems, and either one row
 * per referral or a full-screen empty-state row.
 */
package referrals

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import adapter.FlexibleItem
import app.error3.ErrorViewState
import app.settings.items.ErrorItem
import app.settings.items.NeedAuthItem
import app.util.toErrorState
import model.Referral
import app.ui.dialogs.ErrorMessageHandler
import app.referral.list.ReferralItem
import app.referral.list.ReferralLoadItem

class DefaultReferralListProvider(
    private val errorMessageHandler: ErrorMessageHandler
) : ReferralListProvider {

    /**
     * Placeholder rows with counts one to five; only the first is animated.
     */
    private val tabItems: List<FlexibleItem> = listOf(
        ReferralLoadItem(loadingCount = 1, animated = true),
        ReferralLoadItem(loadingCount = 2, animated = false),
        ReferralLoadItem(loadingCount = 3, animated = false),
        ReferralLoadItem(loadingCount = 4, animated = false),
        ReferralLoadItem(loadingCount = 5, animated = false),
    )

    /**
     * The list getLoadingItems returns: a single NeedAuthItem, created once per instance and
     * reused.
     */
    private val loadingItems: List<FlexibleItem> = listOf(NeedAuthItem)

    override fun getItems(): List<FlexibleItem> {
        return tabItems
    }

    override fun buildErrorItems(throwable: Throwable): List<FlexibleItem> {
        // Always a one-element list whatever the error; the full-screen item and its message come
        // from toErrorState with the injected errorMessageHandler.
        return listOf(
            toErrorState(
                titleTextRes = 4100,
                throwable = throwable,
                isFullscreenItem = true,
                errorMessageHandler = errorMessageHandler
            )
        )
    }

    override fun getLoadingItems(): List<FlexibleItem> {
        return loadingItems
    }

    override fun buildReferralItems(referrals: List<Referral>): List<FlexibleItem> {
        return if (referrals.isNotEmpty()) {
            // Only the first referral's row starts expanded, e.g. three referrals give expanded
            // true, false, false.
            referrals.mapIndexed { i, referral ->
                ReferralItem(
                    expanded = (i == 0),
                    referral = referral
                )
            }
        } else {
            // No referrals: one full-screen row with the not-found animation, the empty-referrals
            // title and message, an empty QR text, and all three buttons hidden with no actions.
            val emptyTextWrapper = EmptyTextWrapper
            val title = R.string.referral_empty_referrals_title.toTextWrapper()
            val message = R.string.referral_empty_referrals_message.toTextWrapper()
            listOf(
                ErrorItem(
                    errorViewState = ErrorViewState(
                        title = title,
                        qrText = "",
                        message = message,
                        primaryButtonText = emptyTextWrapper,
                        secondaryButtonText = emptyTextWrapper,
                        tertiaryButtonText = emptyTextWrapper,
                        primaryButtonAction = null,
                        secondaryButtonAction = null,
                        tertiaryButtonAction = null,
                        lottieAttrRes = R.attr.lottieNotFound,
                        primaryButtonIsVisible = false,
                        secondaryButtonIsVisible = false,
                        tertiaryButtonIsVisible = false,
                    ),
                    fullScreen = true
                )
            )
        }
    }
}
