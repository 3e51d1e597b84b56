/*
 * Fills a sport row's label and icon. Two sport ids get fixed labels from SportLabelConfig. Any
 * other sport shows its own name, with spaces turned into line breaks when multiline is set. The
 * icon always comes from the UI model's resource id.
 */
package app.stake.view

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welteza.app.model.SportUIModel
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import app.util.loadResourceImage
import app.util.setWrappedText
import model.Sport

/**
 * Ids checked first in bind; a match ignores the sport's own name entirely.
 */
private const val ALL_EVENTS_SPORT_ID = -20199
private const val OTHERS_SPORT_ID = 0

class SportItemBinder(
    nameView: AppCompatTextView,
    iconView: AppCompatImageView,
    multiline: Boolean
) {

    /**
     * The constructor takes AppCompat views but exposes them only as their base types.
     */
    val nameView: TextView = nameView
    val iconView: ImageView = iconView

    private val state = SportLabelConfig(multiline)

    fun bind(sport: Sport, sportUIModel: SportUIModel) {
        val name: TextWrapper = when (sport.id) {
            ALL_EVENTS_SPORT_ID -> state.allText
            OTHERS_SPORT_ID -> state.otherText
            else -> {
                if (state.multiline) {
                    // Every space becomes a newline, so a two-word name renders on two lines; a
                    // name without spaces stays on one.
                    sport.name.replace(" ", "\n").toTextWrapper()
                } else {
                    sport.name.toTextWrapper()
                }
            }
        }
        nameView.setWrappedText(name)
        iconView.loadResourceImage(sportUIModel.iconResId)
    }
}
