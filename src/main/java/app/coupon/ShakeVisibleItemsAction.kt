/*
 * Reads the visible item range from the layout manager, keeps only the requested positions inside
 * that range, logs them, and plays the shake animation on both stake views of each matching row.
 */
package app.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.FlexibleItemAdapter
import com.welteza.app.bet.R
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.util.playAnimationIfVisible

/**
 * Shakes the stake values of the items that are visible on the screen
 * and whose positions are in [positions].
 */
internal class ShakeVisibleItemsAction(
    private val scrollToPosition: Triple<
            RecyclerView,
            WrappedLinearLayoutManager,
            FlexibleItemAdapter,
        >,
    private val positions: ArrayList<Int>,
    private val fragment: CouponDialogFragment,
) : () -> Unit {

    override fun invoke() {
        // Only the layout manager is used; the recycler view and adapter in the triple are ignored
        // here.
        val (_, layoutManager, _) = scrollToPosition
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        // Both calls return RecyclerView.NO_POSITION (-1) when no item is visible, which makes the
        // range -1..-1.
        val firstPosition = layoutManager.findFirstVisibleItemPosition()

        val newPositions = hashSetOf<Int>()

        // Example: with visible range 3..7 and positions [1, 4, 9, 6], the set becomes {4, 6}.
        for (position in firstPosition..lastPosition) {
            if (positions.contains(position)) {
                newPositions.add(position)
            }
        }

        fragment.logger.logWithTag(
            value = "[ShakeItems] after scroll new positions between $firstPosition..$lastPosition = $newPositions",
            tag = "COUPON_DEBUG_TAG",
        )

        // findViewByPosition returns null for a position that has no laid-out view, and mapNotNull
        // skips that position.
        newPositions.mapNotNull { position ->
            layoutManager.findViewByPosition(position)
        }.forEach { view ->
            val currentStakeView = view.findViewById<View>(
                R.id.current_stake_value_text_view,
            )
            val previousStakeView = view.findViewById<View>(
                R.id.previous_stake_value_text_view,
            )
            // The same shake animation resource is used for the current and the previous stake
            // value.
            playAnimationIfVisible(R.anim.shake_error_8dp, currentStakeView)
            playAnimationIfVisible(R.anim.shake_error_8dp, previousStakeView)
        }
    }
}
