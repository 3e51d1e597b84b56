/*
 * Binds a row of two or more stakes through one binder, built per holder from six view slots. bind
 * picks the newest item from the payloads and reads the listener. It reads the change set under
 * the same key the single-stake row uses, then passes on the item's stakes and highlight flag.
 */
package adapters

import adapter.FlexibleItem
import adapter.FlexibleBindingViewHolder
import adapter.className
import app.match.items.StakeRowMultipleItem
import app.stake.view.StakeItemHolder
import app.stake.view.StakeListBinder
import app.ui.binding.ProgressRowsBinding
import callbacks2.CouponListener
import com.welteza.app.model.StakeChanges

class StakeRowViewHolder(
  binding: ProgressRowsBinding
) : FlexibleBindingViewHolder<StakeRowMultipleItem, ProgressRowsBinding>(binding) {

  /**
   * The sizeChecker predicate accepts values of 2 and up. The stake5 views fill the left slot and
   * the stake0 views fill the right.
   */
  private val rowBinder = with(binding) {
      StakeListBinder(
          topBackground = bottomDivider,
          sizeChecker = { it >= 2 },
          containerView = contentLayout,
          leftItem = StakeItemHolder(stake5ProgressBar, stake5NameTextView, stake5ValueTextView, stake5ValueBackgroundView),
          rightItem = StakeItemHolder(stake0ProgressBar, stake0NameTextView, stake0ValueTextView, stake0ValueBackgroundView),
          otherItems = binding.otherStakeHolders()
      )
  }

  override fun bind(item: FlexibleItem, callback: Any?, payloads: HashMap<Any?, Any?>) {
      item as StakeRowMultipleItem
      val itemToBind: StakeRowMultipleItem = payloads[item.className] as? StakeRowMultipleItem
              ?: item

      val stakeListener: CouponListener? = callback as? CouponListener
      val stakeChanges: StakeChanges? = payloads["StakeRowItem_stake_changes"] as? StakeChanges

      rowBinder.bind(
          stakes = itemToBind.stakes,
          listener = stakeListener,
          changes = stakeChanges,
          useAlternativeName = itemToBind.isHighlighted
      )
  }

}

/**
 * Builds the four remaining slots from the stake1 to stake4 views, in that order. Each slot holds
 * a progress bar, a name, a value and a value background.
 */
private fun ProgressRowsBinding.otherStakeHolders(): List<StakeItemHolder> {
    return listOf(
        StakeItemHolder(stake1ProgressBar, stake1NameTextView, stake1ValueTextView, stake1ValueBackgroundView),
        StakeItemHolder(stake2ProgressBar, stake2NameTextView, stake2ValueTextView, stake2ValueBackgroundView),
        StakeItemHolder(stake3ProgressBar, stake3NameTextView, stake3ValueTextView, stake3ValueBackgroundView),
        StakeItemHolder(stake4ProgressBar, stake4NameTextView, stake4ValueTextView, stake4ValueBackgroundView)
    )
}
