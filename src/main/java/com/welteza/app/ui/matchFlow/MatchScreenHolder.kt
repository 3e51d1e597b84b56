/*
 * Holds the match screen's dependencies together with icons loaded on demand and fixed default
 * values. Each lazy drawable is built from the application's resources on first read and reused
 * after that, while the default favourite state and base content serve as fallback values.
 */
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
import app.stake.view.MatchTimeFormatter
import app.config.ApiSettings as RemoteSettingsGetter
import app.contract.ShareMatchProvider
import com.welteza.app.ui.matchFlow.other.HeaderTab

class MatchScreenHolder(
    val application: Application,
    val matchScreenBundle: MatchScreenBundle,
    val matchContentMapper: DralaTiaMapper,
    val shareMatchDelegate: ShareMatchProvider,
    val remoteSettingsGetter: RemoteSettingsGetter,
) {

    // Star icon tinted yellow
    val favouriteIcon: Drawable? by lazy {
        val color = ContextCompat.getColor(application, R.color.baseYellow)
        // If the resource yields null the icon stays null; wrapping before tinting lets the tint
        // work on older API levels.
        ContextCompat.getDrawable(application, R.drawable.ic_star_filled)?.let { drawable ->
            DrawableCompat.wrap(drawable).apply { DrawableCompat.setTint(this, color) }
        }
    }

    // Star icon tinted white
    val addToFavouritesIcon: Drawable? by lazy {
        val color = ContextCompat.getColor(application, R.color.baseWhite)
        ContextCompat.getDrawable(application, R.drawable.ic_star)?.let { drawable ->
            DrawableCompat.wrap(drawable).apply { DrawableCompat.setTint(this, color) }
        }
    }

    val liteIcon: Drawable? by lazy { ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_added) }
    val fullIcon: Drawable? by lazy { ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_added_2) }
    val subscribeIcon: Drawable? by lazy { ContextCompat.getDrawable(application, R.drawable.ic_favourite_bell_not_added) }

    /**
     * Starts empty and is never filled here.
     */
    val recentMatches = ArrayList<RecentEntry>()

    val descriptionHelper = MatchTimeFormatter(application)

    /**
     * No icon and hidden.
     */
    val defaultFavouriteState = MatchFlowContent.FavouriteState(null, false)

    /**
     * Collapsed simple page on the info tab.
     */
    val defaultBaseContent = MatchFlowContent.BaseContent(isExpandable = false, pageItem = HeaderTabSimplePage, headerTab = HeaderTab.INFO)

    /**
     * Data-class equality compares all three fields, so one match seen at two timestamps gives two
     * unequal entries.
     */
    data class RecentEntry(val matchId: Long, val timestamp: Long, val matchType: MatchType)
}
