/*
 * Syncs the match repository with the match pager once a swipe settles. It reacts only when
 * scrolling goes idle. It takes the page at the pager's current item and, for a match tab page,
 * finds the data already loaded by the child MatchTabFragment showing that match. If the
 * repository reports a change, the ordinary UI is hidden.
 */
package app.match.toolbar

import androidx.viewpager2.widget.ViewPager2
import app.matchtab.MatchTabFragment
import app.dralatia.MatchTabPageItem
import app.ui.binding.MainScreenBinding
import adapter.FlexiblePageAdapter
import com.welteza.app.model.CurrentMatchData
import com.welteza.app.ui.matchFlow.MatchFragment

class MatchPageChangeListener(
    private val binding: MainScreenBinding,
    private val adapter: FlexiblePageAdapter,
    private val fragment: MatchFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        // Dragging and settling are ignored, so the repository is updated once per swipe rather
        // than on every intermediate state.
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING ->Unit
            ViewPager2.SCROLL_STATE_SETTLING -> Unit

            ViewPager2.SCROLL_STATE_IDLE -> {
                val position = binding.viewPager.currentItem

                val page = adapter.getItem(position)

                // Pages that are not MatchTabPageItem are skipped.
                val item = (page as? MatchTabPageItem) ?: return

                val matchTab = item.matchTab

                val fragments = fragment.childFragmentManager.fragments

                // the last child fragment showing this match decides the data passed on
                var successCurrentMatchData: CurrentMatchData.Success? = null
                // Child fragments in Error or Loading state contribute null, so the repository is
                // then given null data for this match id.
                for (childFragment in fragments) {
                    if (childFragment is MatchTabFragment && childFragment.matchIdLazy.value == matchTab.matchId) {
                        successCurrentMatchData = when (val currentMatchData = childFragment.tabViewModel.currentMatch) {
                            is CurrentMatchData.Error -> null
                            is CurrentMatchData.Loading -> null
                            is CurrentMatchData.Success -> currentMatchData
                        }
                    }
                }

                with(fragment.viewModel) {
                    // hasChanged receives the match id and the Success data, or null. Ordinary UI
                    // is hidden only when it returns true.
                    if (matchRepository.hasChanged(matchId = matchTab.matchId, data = successCurrentMatchData)) {
                        fragment.hideOrdinarUi()
                    }
                }
            }
        }
    }
}
