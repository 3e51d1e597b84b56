/*
 * Holds a waiting-state row and adds no binding of its own beyond the base holder.
 */
package app.ui.viewholder2

import adapter.FlexibleViewHolder
import android.view.View
import app.about.items.AboutReferralBonusWaitItem

class PlaceholderViewHolder(view: View) : FlexibleViewHolder<AboutReferralBonusWaitItem>(view)
