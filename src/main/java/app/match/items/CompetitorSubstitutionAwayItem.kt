package app.match.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import adapters.TimelineTimeViewHolder
import app.ui.binding.ThreeTextBinding
import com.welteza.app.bet.R
import com.onesignal.g3_2
import model.TimelineItem

class CompetitorSubstitutionAwayItem(val item: TimelineItem) : ViewBindingItem<ViewBinding>() {
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CompetitorSubstitutionAwayItem) {
            otherItem.item == item
        } else {
            false
        }
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is CompetitorSubstitutionAwayItem) {
            otherItem.item.id == item.id
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view: View = inflater.inflate(R.layout.item_timeline_competitor_away_substitution, parent, false)
        // Look up the required child views; the first missing one is reported.
        var missingId = R.id.center_view
        if (g3_2.a(R.id.center_view, view) != null) {
            missingId = R.id.description_1_image_view
            if ((g3_2.a(R.id.description_1_image_view, view) as AppCompatImageView?) != null) {
                missingId = R.id.description_1_text_view
                val description1TextView = g3_2.a(R.id.description_1_text_view, view) as AppCompatTextView?
                if (description1TextView != null) {
                    missingId = R.id.description_2_image_view
                    if ((g3_2.a(R.id.description_2_image_view, view) as AppCompatImageView?) != null) {
                        missingId = R.id.description_2_text_view
                        val description2TextView = g3_2.a(R.id.description_2_text_view, view) as AppCompatTextView?
                        if (description2TextView != null) {
                            missingId = R.id.image_view
                            if ((g3_2.a(R.id.image_view, view) as AppCompatImageView?) != null) {
                                val layout = view as ConstraintLayout
                                missingId = R.id.time_text_view
                                val timeTextView = g3_2.a(R.id.time_text_view, view) as AppCompatTextView?
                                if (timeTextView != null) {
                                    missingId = R.id.title_text_view
                                    if ((g3_2.a(R.id.title_text_view, view) as AppCompatTextView?) != null) {
                                        missingId = R.id.top_view
                                        if (g3_2.a(R.id.top_view, view) != null) {
                                            return ThreeTextBinding(layout, description1TextView, description2TextView, timeTextView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> = TimelineTimeViewHolder(binding as ThreeTextBinding)
}
