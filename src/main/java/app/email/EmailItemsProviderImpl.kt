/*
 * Builds the email settings list in three parts: read-only rows chosen by emailStatus, one
 * divider, then navigation rows chosen by emailStatus a second time. A null user short-circuits to
 * a single NeedAuthItem instead. The class holds no state, so each call returns a fresh list.
 */
package app.email

import adapter.FlexibleItem
import com.welteza.app.bet.R
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.User
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.colorWrapper.toResCW
import com.welteza.app.model.navCmd.EmailChangeNavCmd
import com.welteza.app.model.navCmd.EmailConfirmNavCmd
import com.welteza.app.model.navCmd.EmailNewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.maskName
import app.settings.items.InformativeSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.NavigableSettingItem
import app.settings.items.NeedAuthItem

class EmailItemsProviderImpl : EmailItemsProvider {

    /**
     * Item counts by status: APPROVED gives 2 info rows, the divider and 1 nav row, so 4.
     * NOT_APPROVED gives 2 + 1 + 2 = 5. NOT_SPECIFIED gives 1 + 1 + 1 = 3. Any other status yields
     * only the divider.
     */
    override fun buildEmailItems(user: User?): List<FlexibleItem> {

        // if user == null
        if (user == null) {
            // Nothing after this runs for a null user, so neither the divider nor any email rows
            // appear.
            return listOf(NeedAuthItem)
        }

        val result = mutableListOf<FlexibleItem>()

        // email non-interactive data
        when (user.emailStatus) {
            // The address goes through maskName before display. Only this status colors its status
            // text with the baseGreen color resource; the other statuses use the grayC3 theme
            // attribute.
            EmailStatus.APPROVED -> {
                result += InformativeSettingItem(
                    info = user.info.email.maskName().toTextWrapper() to R.attr.grayC3.toAttrCW(),
                    nameTW = R.string.email.toTextWrapper(),
                )
                result += InformativeSettingItem(
                    info = R.string.confirmed.toTextWrapper() to R.color.baseGreen.toResCW(),
                    nameTW = R.string.status.toTextWrapper(),
                )
            }

            EmailStatus.NOT_APPROVED -> {
                result += InformativeSettingItem(
                    info = user.info.email.maskName().toTextWrapper() to R.attr.grayC3.toAttrCW(),
                    nameTW = R.string.email.toTextWrapper(),
                )
                result += InformativeSettingItem(
                    info = R.string.not_confirmed.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                    nameTW = R.string.status.toTextWrapper(),
                )
            }

            // With no email on record, a single row shows the unspecified text instead of an
            // address.
            EmailStatus.NOT_SPECIFIED -> {
                result += InformativeSettingItem(
                    info = R.string.unspecified.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                    nameTW = R.string.email.toTextWrapper(),
                )
            }

            else -> {}
        }

        // divider
        result += ListDividerItem(true, true, true, true)

        // email interactive data
        when (user.emailStatus) {
            // A confirmed email offers only the change command, with no confirm row.
            EmailStatus.APPROVED -> {
                result += NavigableSettingItem(
                    navCmd = EmailChangeNavCmd(),
                    nameTW = R.string.change_email.toTextWrapper(),
                )
            }

            // Two rows are added in this order: one using EmailNewNavCmd, then a confirm row.
            EmailStatus.NOT_APPROVED -> {
                result += NavigableSettingItem(
                    navCmd = EmailNewNavCmd(),
                    nameTW = R.string.change_email.toTextWrapper(),
                )
                result += NavigableSettingItem(
                    navCmd = EmailConfirmNavCmd(),
                    nameTW = R.string.confirm_email.toTextWrapper(),
                )
            }

            EmailStatus.NOT_SPECIFIED -> {
                result += NavigableSettingItem(
                    navCmd = EmailNewNavCmd(),
                    nameTW = R.string.specify_email.toTextWrapper(),
                )
            }

            else -> {}
        }

        return result
    }

}
