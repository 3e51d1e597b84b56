/*
 * Builds the MenuVersion shown in the menu from the update settings. It first looks up the post
 * and posts links for the language. It then decides which of the version label, version button and
 * update button get text, and which update strategy each one starts when tapped. In the LATEST
 * case, the version appears either as a tappable button that leads to the posts or as a plain
 * label. In the three update cases, an update button is always shown, and its strategy depends on
 * the links and on the settings subtype.
 */
package app.matches.cards

import app.settings.UpdateSettings
import com.welteza.app.bet.R
import model.Language
import com.welteza.app.model.MenuVersion
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.VersionInfo
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.ResText
import com.welteza.app.model.textWrapper.toTextWrapper

object MenuVersionFactory {

    fun createMenuVersion(language: Language, isHidden: Boolean, versionSettings: UpdateSettings): MenuVersion {
        // A link that is missing for the language or is blank becomes null, so each later check
        // only needs a null test.
        val postUrl = versionSettings.postUrl.getLanguageText(language)?.takeIf { it.isNotBlank() }
        val postsUrl = versionSettings.postsUrl.getLanguageText(language)?.takeIf { it.isNotBlank() }

        // The version text is a string resource formatted with a fixed version argument. It is
        // reused for whichever of the label or the button shows it.
        val versionText = ResText(R.string.version_label, listOf("105.4"))

        return when (versionSettings.versionInfo) {
            VersionInfo.LATEST -> {
                // With a posts link, the version goes on the button that opens the posts, and its
                // dot shows unless isHidden is true. Without one, the version is only a label,
                // with no action and no dot.
                if (postsUrl != null) {
                    MenuVersion(
                        updateButtonTW = EmptyTextWrapper,
                        versionLabelTW = EmptyTextWrapper,
                        versionButtonTW = versionText,
                        versionLabelUpdateStrategy = null,
                        updateButtonUpdateStrategy = null,
                        isDotOnVersionButtonVisible = !isHidden,
                        versionButtonUpdateStrategy = UpdateStrategy.SeePosts(postsUrl),
                    )
                } else
                    MenuVersion(
                        updateButtonTW = EmptyTextWrapper,
                        versionLabelTW = versionText,
                        versionButtonTW = EmptyTextWrapper,
                        versionLabelUpdateStrategy = null,
                        updateButtonUpdateStrategy = null,
                        isDotOnVersionButtonVisible = false,
                        versionButtonUpdateStrategy = null,
                    )
            }
            // All three update levels build the same menu. The label opens the posts only when a
            // posts link exists.
            VersionInfo.MAY_UPDATE,
            VersionInfo.FORCE_UPDATE,
            VersionInfo.RECOMMENDED_UPDATE -> {
                MenuVersion(
                    updateButtonTW = R.string.update.toTextWrapper(),
                    versionLabelTW = versionText,
                    versionButtonTW = EmptyTextWrapper,
                    versionLabelUpdateStrategy = postsUrl?.let { UpdateStrategy.SeePosts(it) },
                    updateButtonUpdateStrategy = when {
                        // The branch order sets the priority: a single post link wins over the
                        // settings subtype. For example, ApkSettings with a non-blank postUrl
                        // yields SeePost, not an APK install.
                        postUrl != null -> {
                            UpdateStrategy.SeePost(postUrl)
                        }
                        versionSettings is UpdateSettings.ApkSettings -> {
                            // First source (APK) installs directly, the second one opens the web link
                            when (versionSettings.distributionSource.ordinal) {
                                // The choice rests on the enum's declaration order. Any ordinal
                                // other than 0 or 1 throws, so a new distribution source needs its
                                // own branch here.
                                0 -> {
                                    UpdateStrategy.DefaultByApk
                                }
                                1 -> {
                                    UpdateStrategy.DefaultByWeb(versionSettings.latestWebUrl)
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        // Store settings hand the whole settings object to the strategy. Any other
                        // UpdateSettings subtype reaches the else branch and throws.
                        versionSettings is UpdateSettings.StoreSettings -> {
                            UpdateStrategy.ViaStore(versionSettings)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    },
                    isDotOnVersionButtonVisible = false,
                    versionButtonUpdateStrategy = null,
                )
            }
        }
    }
}
