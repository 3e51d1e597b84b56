/*
 * Builds the ordered list of rows for a settings screen from the user, proxy and notification
 * state, returning a new ArrayList on each call. Rows appear in the order they are appended: a
 * divider, a header, then account, phone, email and security rows only when a user is present,
 * then language, appearance, proxy and notification rows in every case. The account row's badge or
 * status text comes from a nested decision over enum positions in the user's identification info.
 * checkNotificationState is accepted but not read here.
 */
package app.settings2

import adapter.FlexibleItem
import app.settings.items.InformativeSettingItem
import app.settings.items.ListDividerItem
import app.settings.items.ListHeaderItem
import app.settings.items.NavigableSettingItem
import app.settings.ui.SettingAccountItem
import app.util.maskName
import app.util.takeFirst
import app.util.takeLast
import app.verification3.CpsProvider
import app.verification3.IdentLevel
import com.welteza.app.bet.R
import com.welteza.app.model.CheckNotificationState
import com.welteza.app.model.EmailStatus
import com.welteza.app.model.Proxy
import com.welteza.app.model.User
import com.welteza.app.model.colorWrapper.NoColorWrapper
import com.welteza.app.model.colorWrapper.toAttrCW
import com.welteza.app.model.colorWrapper.toResCW
import com.welteza.app.model.navCmd.AppearanceNavCmd
import com.welteza.app.model.navCmd.EmailSettingsNavCmd
import com.welteza.app.model.navCmd.SecurityInfoNavCmd
import com.welteza.app.model.navCmd.SelectLanguageNavCmd
import com.welteza.app.model.navCmd.SettingsProxyNavCmd
import com.welteza.app.model.navCmd.SubscriptionsSettingsNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import kotlin.NoWhenBranchMatchedException

class SettingsItemsBuilder2 : BaseSettingsItemsBuilder() {

    /**
     * With a null user the result always holds six items: the divider, the header and the four
     * general rows. A signed-in user adds three or four rows, depending on whether a phone number
     * is present.
     */
    override fun buildItems(
        user: User?,
        proxy: Proxy,
        checkNotificationState: CheckNotificationState,
        isNotificationsEnabled: Boolean
    ): ArrayList<FlexibleItem> {
        val result = ArrayList<FlexibleItem>()
        // The divider is always the first element, so a caller can rely on the header being at
        // index 1.
        result += ListDividerItem(
            top = true,
            start = true,
            end = true,
            bottom = true,
        )

        result += ListHeaderItem(R.string.settings_base_block_base.toTextWrapper())

        if (user != null) {
            val identInfo = user.additionalInfo.cpsInfo.identInfo
            // An unapproved phone wins over every other identification state: the red mark is
            // shown without looking at lockState, identLevel or orderState.
            result += if (!identInfo.approvePhoneState.isApproved) {
                SettingAccountItem(badge = R.drawable.icc_exclamation_mark_in_red_circle, status = null)
            } else {
                // The states are matched by their position in the enum declaration
                when (identInfo.lockState.ordinal) {
                    // Every branch here produces a red mark with no status text. Only position 6
                    // goes on to inspect the identification level.
                    0, 1, 2, 3, 4, 5 -> {
                        SettingAccountItem(badge = R.drawable.icc_exclamation_mark_in_red_circle, status = null)
                    }
                    6 -> {
                        // identMethod is null whenever bindResult is null. The inner branches
                        // treat that as having no provider and no levels.
                        val identMethod = identInfo.bindResult?.identMethod

                        when (identInfo.identLevel.ordinal) {
                            // Level position 0 shows the done badge whatever the order state is.
                            0 -> SettingAccountItem(badge = R.drawable.icc_done_in_circle, status = null)
                            1 -> {
                                when (identInfo.orderState.ordinal) {
                                    0, 1 -> SettingAccountItem(
                                        badge = R.drawable.icc_done_in_circle,
                                        status = null,
                                    )
                                    2 -> {
                                        // A null identMethod or a null level set yields false
                                        // here. The row then falls through to the done badge.
                                        val hasFull = identMethod?.identLevels?.contains(IdentLevel.FULL) == true

                                        // Both conditions are needed for the in-processing text.
                                        // For example, FULL with any provider other than NATIVE
                                        // still shows the done badge.
                                        if (hasFull && identMethod?.cpsProvider == CpsProvider.NATIVE) {
                                            SettingAccountItem(badge = null, status = R.string.in_processing)
                                        } else {
                                            SettingAccountItem(badge = R.drawable.icc_done_in_circle, status = null)
                                        }
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            // Unlike level 1, pending orders at positions 0 and 1 here get the red
                            // mark instead of the done badge.
                            2 -> {
                                when (identInfo.orderState.ordinal) {
                                    0, 1 -> SettingAccountItem(
                                        badge = R.drawable.icc_exclamation_mark_in_red_circle,
                                        status = null,
                                    )
                                    2 -> {
                                        // A missing provider is grouped with position 1, so an
                                        // absent bind result shows the red mark. Any provider
                                        // position beyond 1 throws NoWhenBranchMatchedException.
                                        when (identMethod?.cpsProvider?.ordinal) {
                                            0 -> SettingAccountItem(
                                                badge = null,
                                                status = R.string.in_processing,
                                            )
                                            1, null -> SettingAccountItem(
                                                badge = R.drawable.icc_exclamation_mark_in_red_circle,
                                                status = null,
                                            )
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The phone row is skipped entirely for a blank number, so a user without a phone gets
            // no placeholder row.
            if (user.info.phone.isNotBlank()) {
                val phone = user.info.phone
                // Long numbers keep only their first four and last two characters
                val maskedPhone = when {
                    phone.isBlank() -> "***"
                    // The cut-off is strictly greater than 6. A 6-character number is shown
                    // unchanged, while a 7-character one is masked.
                    phone.length > 6 -> "${phone.takeFirst(4)} *** ${phone.takeLast(2)}"
                    else -> phone
                }

                result += InformativeSettingItem(
                    nameCW = maskedPhone.toTextWrapper() to R.attr.grayC3.toAttrCW(),
                    captionTW = R.string.phone_number.toTextWrapper(),
                    iconResId = R.drawable.ic_phone,
                )
            }

            when (user.emailStatus) {
                EmailStatus.APPROVED -> {
                    // Only an approved email shows its masked address, in the green colour. The
                    // other statuses show no name and carry the red label icon instead.
                    result += NavigableSettingItem(
                        nameCW = user.info.email.maskName().toTextWrapper() to R.color.baseGreen.toResCW(),
                        command = EmailSettingsNavCmd(),
                        captionTW = R.string.email.toTextWrapper(),
                        iconResId = R.drawable.ic_email,
                    )
                }
                EmailStatus.NOT_APPROVED,
                EmailStatus.NOT_SPECIFIED,
                -> {
                    result += NavigableSettingItem(
                        command = EmailSettingsNavCmd(),
                        captionTW = R.string.email.toTextWrapper(),
                        iconResId = R.drawable.ic_email,
                        labelIconResId = R.drawable.icc_exclamation_mark_in_red_circle,
                    )
                }
            }

            // The security entry is appended for every signed-in user regardless of verification
            // state, and it closes the user-only block.
            result += NavigableSettingItem(
                command = SecurityInfoNavCmd(),
                captionTW = R.string.security.toTextWrapper(),
                iconResId = R.drawable.ic_lock,
            )
        }

        // General
        result += NavigableSettingItem(
            command = SelectLanguageNavCmd(),
            captionTW = R.string.language_selection.toTextWrapper(),
            iconResId = R.drawable.ic_global,
        )
        result += NavigableSettingItem(
            command = AppearanceNavCmd(),
            captionTW = R.string.appearance.toTextWrapper(),
            iconResId = R.drawable.ic_paint,
        )

        // Network
        result += NavigableSettingItem(
            nameCW = if (proxy.isEnabled && proxy.url != null) {
                // Both the enabled flag and a non-null url are required. An enabled proxy without
                // a url shows an empty name, the same as a disabled proxy.
                R.string.connected.toTextWrapper() to R.attr.grayC3.toAttrCW()
            } else {
                // The empty text and colour wrappers are passed explicitly because this branch
                // must still supply a pair for nameCW.
                EmptyTextWrapper to NoColorWrapper
            },
            command = SettingsProxyNavCmd(),
            captionTW = R.string.proxy.toTextWrapper(),
            iconResId = R.drawable.ic_proxy,
        )

        // Notifications
        result += NavigableSettingItem(
            command = SubscriptionsSettingsNavCmd(),
            captionTW = R.string.notifications.toTextWrapper(),
            iconResId = R.drawable.ic_bell_rounded,
            labelIconResId = if (isNotificationsEnabled) {
                // Enabled notifications pass 0 instead of a drawable id, so only disabled
                // notifications get the yellow dot.
                0
            } else {
                R.drawable.icc_dot_yellow
            },
        )

        // The list is returned as a mutable ArrayList, and this builder keeps no reference to it
        // after returning.
        return result
    }
}
