/*
 * Fills the profile header from a user. The title is the user's name, or the login if the name is
 * empty, and it is followed by either a bonus-club level subtitle with a progress bar or a login
 * subtitle. Calling bind with null hides the whole view. The init block gives the root view and
 * the move-to-SBA button one shared click action. That action reads the isSbaEnabled flag last
 * written by bind to choose both the analytics event and the profile tab to open.
 */
package app.profile.header

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.analytics.AnalyticsListener
import app.analytics2.ClickBonusClubEvent
import app.analytics2.ClickMenuItemEvent
import app.config.ApiSettings
import app.livechat2.SbaHintStore
import app.sba.SbaProgressFormatter
import app.util.getStringOrEmpty
import app.util.setOnClickAction
import app.util.setProgressAnimated
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.SbaLevelInfo
import com.welteza.app.model.Screen
import com.welteza.app.model.User
import com.welteza.app.model.navCmd.ProfileNavCmd
import koin.KoinComponent
import org.koin.core.component.get

class ProfileHeaderHolder(
    private val screen: Screen,
    private val rootView: View,
    private val navCmdEvents: NavCmdEvents
) : KoinComponent {

    /**
     * Each service is resolved from Koin on its first access, under a lock.
     */
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsListener>() }
    private val featureFlags by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SbaHintStore>() }
    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiSettings>() }

    private val titleTextView = rootView.findViewById<TextView>(R.id.title_text_view)
    private val subtitleSbaTextView = rootView.findViewById<TextView>(R.id.subtitle_sba_text_view)
    private val subtitleLoginTextView = rootView.findViewById<TextView>(R.id.subtitle_login_text_view)
    private val appLogoImageView = rootView.findViewById<ImageView>(R.id.app_logo_logged_image_view)
    private val sbaProgressGroup = rootView.findViewById<Group>(R.id.sba_progress_group)
    private val leftMoneyPercentTextView =
        rootView.findViewById<TextView>(R.id.left_money_for_next_level_percent_text_view)
    private val leftMoneyProgressBar =
        rootView.findViewById<ProgressBar>(R.id.left_money_for_next_level_progress_bar)
    /**
     * Each bind writes this flag and the click action reads it. Before the first bind it is false,
     * so a click opens the balance tab.
     */
    private var isSbaEnabled = false
    private val moveToSbaButton: View = rootView.findViewById(R.id.move_to_sba_button)
    private val moveToSbaButtonText: TextView = rootView.findViewById(R.id.move_to_sba_button_text)

    private val sbaNavCmd by lazy { ProfileNavCmd(profileTab = ProfileTab.SBA) }
    private val balanceNavCmd by lazy { ProfileNavCmd(profileTab = ProfileTab.BALANCE) }

    init {
        // Because both views share this action, the event and the tab always match. With SBA on it
        // reports ClickBonusClubEvent and opens the SBA tab; otherwise it reports a "profile" menu
        // event and opens the balance tab.
        val onProfileClick: () -> Unit = {
            if (isSbaEnabled) analytics.onReportReady(ClickBonusClubEvent())
            else analytics.onReportReady(ClickMenuItemEvent("profile", screen))
            val navCmd = if (isSbaEnabled) sbaNavCmd else balanceNavCmd
            navCmdEvents.navigate(null, navCmd)
        }

        moveToSbaButton.setOnClickAction {
            onProfileClick()
        }

        rootView.setOnClickAction {
            onProfileClick()
        }
    }

    fun bind(user: User?) {
        // The view is set gone and returns early, so no child view is updated for a null user.
        if (user == null) {
            rootView.setVisibleOrGone(false)
            return
        } else {
            rootView.setVisibleOrGone(true)
        }

        var title: CharSequence
        var subtitleSba = ""
        var subtitleLogin = ""
        val sbaInfoAsStateCap = user.additionalInfo.sbaInfo

        val context = rootView.context

        //    Login
        title = user.info.name
        // Records that the title fell back to the login, so the login subtitle is not shown as
        // well and the login is not repeated.
        var isTitleLoginEmpty = false
        if (title.isEmpty()) {
            title = user.info.login
            isTitleLoginEmpty = true
        }
        //    SBA
        val sbaIsOn = !user.info.isSbaBlocked && !settings.localeConfig.additionalInfoSettings.sbaSettings.isBonusBlocked(false)
        isSbaEnabled = sbaIsOn
        // Formatting runs even with SBA off. Its label and progress are still written to the
        // views, but the progress group stays hidden.
        val (sbaStringId, sbaProgress) = SbaProgressFormatter.formatProgress(sbaInfoAsStateCap)

        var isSubtitleSbaVisible = false
        var isSubtitleLoginVisible = false
        if (sbaIsOn) {
            val levelInfo = sbaInfoAsStateCap?.curLevelInfo

            // A real level shows its name, while a synthetic zero level or missing SBA info shows
            // the no-level string.
            subtitleSba = when (levelInfo) {
                is SbaLevelInfo.NotSynthetic -> levelInfo.levelStaticInfo.levelName
                is SbaLevelInfo.SyntheticZero, null -> context.getStringOrEmpty(R.string.no_level)
            }
            isSubtitleSbaVisible = true
            isSubtitleLoginVisible = false
        } else {
            if (!isTitleLoginEmpty) {
                subtitleLogin = user.info.login
                isSubtitleLoginVisible = true
            }
        }

        // When SBA is on but the label is empty, the progress group is hidden and the logo is
        // shown instead.
        val isSba = sbaIsOn && sbaStringId != ""
        val isSbaButtonTextVisible = sbaIsOn && featureFlags.shouldShowHint()

        titleTextView.setTextIfChanged(title)
        subtitleSbaTextView.setTextIfChanged(subtitleSba)
        subtitleSbaTextView.setVisibleOrGone(isSubtitleSbaVisible)
        sbaProgressGroup.setVisibleOrGone(isSba)
        // INVISIBLE rather than GONE keeps the logo's space in the layout.
        appLogoImageView.setVisibilityIfChanged(if (isSba) View.INVISIBLE else View.VISIBLE)
        leftMoneyProgressBar.setProgressAnimated(sbaProgress, animated = false)
        leftMoneyPercentTextView.setTextIfChanged(sbaStringId)
        subtitleLoginTextView.setTextIfChanged(subtitleLogin)
        subtitleLoginTextView.setVisibleOrGone(isSubtitleLoginVisible)
        // The button follows the SBA subtitle, and its text also needs the hint store to allow the
        // hint.
        moveToSbaButton.setVisibleOrGone(isSubtitleSbaVisible)
        moveToSbaButtonText.setVisibleOrGone(isSbaButtonTextVisible)
    }
}
