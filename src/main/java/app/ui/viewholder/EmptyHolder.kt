/*
 * Holder for SecretDividerItem rows; adds nothing to FlexibleViewHolder.
 */
package app.ui.viewholder

import adapter.FlexibleViewHolder
import android.view.View
import ui.secret.SecretDividerItem

class EmptyHolder(itemView: View) : FlexibleViewHolder<SecretDividerItem>(itemView)
