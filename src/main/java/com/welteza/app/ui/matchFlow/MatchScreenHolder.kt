package com.welteza.app.ui.matchFlow

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.welteza.app.bet.R
import com.welteza.app.model.MatchScreenBundle
import header.tabs.HeaderTabSimplePage
import app.match.DralaTiaMapper
import model.MatchType
import notifications.NotificationSchedulerImpl
import app.config.ApiSettings as RemoteSettingsGetter
import app.contract.ShareMatchProvider
import model.MatchTab

class MatchScreenHolder(
    val application: Application,
    val matchScreenBundle: MatchScreenBundle,
    val matchContentMapper: DralaTiaMapper,
    val shareMatchDelegate: ShareMatchProvider,
    val remoteSettingsGetter: RemoteSettingsGetter,
) {

    // Star icon tinted yellow
    val filledStarIcon: Drawable? by lazy {
        // The colour and drawable resolve on first access, not at construction; if the drawable
        // fails to load, the icon stays null.
        val color = ContextCompat.getColor(application, R.color.baseYellow)
        // The drawable is wrapped before tinting so the tint also takes effect on older API
        // levels.
        ContextCompat.getDrawable(application, R.drawable.ic_star_filled)?.let { drawable ->
            DrawableCompat.wrap(drawable).apply { DrawableCompat.setTint(this, color) }
        }
    }

    // Star icon tinted white
    val starIcon: Drawable? by lazy {
        val color = ContextCompat.getColor(application, R.color.baseWhite)
        ContextCompat.getDrawable(application, R.drawable.ic_star)?.let { drawable ->
            DrawableCompat.wrap(drawable).apply { DrawableCompat.setTint(this, color) }
        }
    }

    /**
     * The bell icons are used as loaded, with no tint, unlike the stars.
     */
    val bellAddedIcon: Drawable? by lazy { ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_added) }
    val bellAddedIcon2: Drawable? by lazy { ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_added_2) }
    val bellNotAddedIcon: Drawable? by lazy { ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_not_added) }

    val sequence = ArrayList<SequenceEntry>()

    val notificationScheduler = NotificationSchedulerImpl(application)

    /**
     * Fallback state with no icon and not marked as favourite.
     */
    val defaultFavouriteState = MatchFlowContent.FavouriteState(null, false)

    /**
     * Fallback content is a fixed simple page on the INFO tab that cannot be expanded.
     */
    val defaultBaseContent = MatchFlowContent.BaseContent(isExpandable = false, pageItem = HeaderTabSimplePage, headerTab = MatchTab.INFO)

    data class SequenceEntry(val matchId: Long, val timestamp: Long, val matchType: MatchType)
}
