/*
 * Builds the support screen's rows in a fixed order: a header, online chat, an internet-call row
 * when allowed, then phone call. Whether the internet-call row appears is decided on every
 * getOptions call. The decision reads the device API level, the remote locale config and the
 * current user, so the list can differ between calls.
 */
package app.support

import adapter.FlexibleItem
import android.os.Build
import app.ralrivik.RalriVikHeaderItem
import app.ralrivik.RalriVikItem
import app.config.ApiSettings
import app.repository.UserRepository2
import app.repository.getUser
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.CallToSupportNavCmd
import com.welteza.app.model.navCmd.InternetCallToSupportNavCmd
import com.welteza.app.model.navCmd.SupportChatNavCmd

class SupportOptionsProviderImpl(
    private val userRepository: UserRepository2,
    private val remoteSettingsGetter: ApiSettings
) : SupportOptionsProvider {

    override fun getOptions(): ArrayList<FlexibleItem> {
        // A new list is built on every call, so callers may change it without affecting later
        // results.
        return arrayListOf<FlexibleItem>().apply {
            add(RalriVikHeaderItem())
            // The chat row is the only row built with isExpanded true.
            add(
                RalriVikItem(
                    hint = RalriVikItem.Hint.Primary(),
                    navCmd = SupportChatNavCmd(),
                    isExpanded = true,
                    isSelected = false,
                    badgeCount = R.drawable.ic_comment_3,
                    stableId = R.string.online_chat
                )
            )

            // This row shifts the rows after it: the phone row is third when it is left out and
            // fourth when it is added.
            if (isCanShowInternetCallOption) {
                add(
                    RalriVikItem(
                        hint = RalriVikItem.Hint.Empty,
                        navCmd = InternetCallToSupportNavCmd,
                        isExpanded = false,
                        isSelected = false,
                        badgeCount = R.drawable.ic_global,
                        stableId = R.string.internet_call
                    )
                )
            }

            // The phone row is the only row built with isSelected true.
            add(
                RalriVikItem(
                    hint = RalriVikItem.Hint.Empty,
                    navCmd = CallToSupportNavCmd,
                    isExpanded = false,
                    isSelected = true,
                    badgeCount = R.drawable.ic_phone,
                    stableId = R.string.phone_call
                )
            )
        }
    }

    /**
     * Recomputed on each read. It is true only on API 23 (M) or later and only when
     * chatVideoCsSettings exists and isEnabled accepts the current user; missing settings give
     * false. The API check comes first, so on older devices the config and user are not read.
     */
    private val isCanShowInternetCallOption: Boolean
        get() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                remoteSettingsGetter.getLocaleConfig()
                    .additionalInfoSettings
                    .chatVideoCsSettings?.isEnabled(userRepository.getUser()) ?: false
        }
}
