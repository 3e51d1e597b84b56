/*
 * Shows a match's statistics page by filling a FragmentContainerView with child fragments picked
 * by the view model. The fragment reads matchId, betRadarId and hasEventCentreUFC from its
 * arguments and hands them to the view model. It reads sportId separately to tint the root with
 * the sport's timeline colour. Each non-null page item is then placed in R.id.statistics_root
 * under the item's own tag.
 */
package headertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.FragmentContainerBinding2
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.uicore.BaseFragment

class HeaderTabStatisticsFragment : BaseFragment<FragmentContainerBinding2>() {

    internal val viewModel by viewModel<HeaderTabStatisticsViewModel> {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle; missing keys just read as 0 or false.
        val bundle = requireArguments()
        parametersOf(
            bundle.getLong("matchId"),
            bundle.getLong("betRadarId"),
            bundle.getBoolean("hasEventCentreUFC")
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentContainerBinding2 {
        // The layout root must be a FragmentContainerView, or the cast below throws
        // ClassCastException.
        val rootView = inflater.inflate(R.layout.fragment_header_tab_statistics, container, false)
            ?: throw NullPointerException("rootView")
        return FragmentContainerBinding2(rootView as FragmentContainerView)
    }

    override fun getRootComponent() = viewModel
    override fun getScreen(): Screen? = null

    /**
     * Lazy so the bundle is read only once, and only after the fragment has arguments attached.
     */
    private val sportId by lazy { requireArguments().getInt("sportId") }

    override fun onBindingCreated(binding: FragmentContainerBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val sportUIModel = findSportUIModel(sportId)

        val backgroundColor = sportUIModel.sportColor.theme.timelineColor

        binding.rootView.setBackgroundColor(backgroundColor)

    }

    override fun bindComponents() {
        super.bindComponents()

        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                val tag = it.getTag()
                // commitNow throws IllegalStateException after state is saved, so items arriving
                // then are dropped, not deferred.
                when (childFragmentManager.isDestroyed || childFragmentManager.isStateSaved) {
                    true -> Unit
                    false -> {
                        // The tag check keeps an already shown page in place, so re-delivering an
                        // item with the same tag adds no duplicate child fragment.
                        if (childFragmentManager.findFragmentByTag(tag) == null) {
                            childFragmentManager
                                .beginTransaction()
                                .replace(R.id.statistics_root, it.getFragment(), tag)
                                .commitNow()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val zeroIndex = 0
    }
}
