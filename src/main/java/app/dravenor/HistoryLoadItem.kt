/*
 * Describes a stateless list row. It inflates item_history_load, checks that the child views the
 * layout must contain are present, wraps the root card in CardBinding2 and binds it with an
 * EmptyBetViewHolder.
 */
package app.dravenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import app.gardavia.EmptyBetViewHolder
import app.ui.binding.CardBinding2
import adapter.FlexibleBindingViewHolder
import adapter.ViewBindingItem

/**
 * As an object, one instance serves every position that shows this row.
 */
object HistoryLoadItem : ViewBindingItem<ViewBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_history_load, parent, false)

        // Reports the first required child view that the layout lacks.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The cast throws ClassCastException if the layout's root is not a CardView.
        val cardView = view as CardView
        // The eight ids are only checked for presence and are not kept. The checks run in this
        // order, so the first absent one is the one reported.
        if (ViewBindings.findChildViewById<View>(view, Id.shimmer_content) == null) missingView(Id.shimmer_content)
        if (ViewBindings.findChildViewById<View>(view, Id.view_1) == null) missingView(Id.view_1)
        if (ViewBindings.findChildViewById<View>(view, Id.view_2) == null) missingView(Id.view_2)
        if (ViewBindings.findChildViewById<View>(view, Id.view_3) == null) missingView(Id.view_3)
        if (ViewBindings.findChildViewById<View>(view, Id.view_4) == null) missingView(Id.view_4)
        if (ViewBindings.findChildViewById<View>(view, Id.view_5) == null) missingView(Id.view_5)
        if (ViewBindings.findChildViewById<View>(view, Id.view_6) == null) missingView(Id.view_6)
        if (ViewBindings.findChildViewById<View>(view, Id.view_7) == null) missingView(Id.view_7)

        return CardBinding2(cardView)
    }

    /**
     * The cast holds because inflateBinding above always returns a CardBinding2.
     */
    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        return EmptyBetViewHolder(binding as CardBinding2)
    }
}
