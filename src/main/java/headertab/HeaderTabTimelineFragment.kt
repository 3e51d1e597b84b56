/*
 * Shows a match timeline as a scrolling list. The sport id and bet radar id come lazily from the
 * arguments and are handed to the view model through Koin parameters. Every non-null list from the
 * view model's timelineState goes into one FlexibleItemAdapter. The inflated root must be a
 * CustomRecyclerView, which fills both slots of the binding. Navigation actions go through
 * handleNavAction, whose block reloads the timeline repository and calls hideOrdinarUi.
 */
package headertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.ui.binding.DualRecyclerBinding4
import app.uicore.BaseFragment
import app.util.disableOverScrollBelowApi31
import adapter.FlexibleItemAdapter
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.uiCore.CustomRecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HeaderTabTimelineFragment : BaseFragment<DualRecyclerBinding4>(), NavActionHandler {

    /**
     * Created with the fragment, not the view, so a recreated view gets the same adapter and its
     * current items.
     */
    private val adapter = FlexibleItemAdapter(this)

    /**
     * Read on first use. requireArguments throws if the fragment has no arguments, and a missing
     * key reads as 0.
     */
    private val sportId by lazy {
        requireArguments().getInt(SPORT_ID_KEY)
    }
    private val betRadarId by lazy {
        requireArguments().getLong(BET_RADAR_ID_KEY)
    }

    /**
     * The parameter lambda runs only when Koin first creates the view model, so both argument ids
     * are read at that moment.
     */
    private val viewModel by viewModel<HeaderTabTimelineViewModel> {
        parametersOf(sportId, betRadarId)
    }
    override fun getRootComponent()
        = viewModel
    override fun getScreen(): Screen? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ((inflater.inflate(R.layout.fragment_header_tab_timeline, container, false)
        ?: throw NullPointerException("rootView")) as CustomRecyclerView).let {
        // The one inflated recycler is passed as both constructor arguments, so secondRecycler and
        // the root are the same view.
        DualRecyclerBinding4(it, it)
    }

    override fun bindComponents() {
        super.bindComponents()
        // A null value leaves the adapter's last list in place rather than clearing it.
        viewModel.timelineState.observe(viewLifecycleOwner) {
            if (it != null) adapter.setItems(it)
        }
    }

    override fun onBindingCreated(
        binding: DualRecyclerBinding4,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        val timelineColor = sportId.findSportUIModel().sportColor.theme.timelineColor

        binding.secondRecycler.apply {
            disableOverScrollBelowApi31()
            setBackgroundColor(timelineColor)
            layoutManager = WrappedLinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would mean the
            // recycler's own property.
            adapter = this@HeaderTabTimelineFragment.adapter
        }
    }

    /**
     * handleNavAction decides whether the block runs; when it does, the reload comes before
     * hideOrdinarUi.
     */
    override fun onNavAction(action: NavAction) = handleNavAction(action, 4100, this) {
        viewModel.timelineRepository.reload()
        hideOrdinarUi()
    }

    companion object {
        private const val SPORT_ID_KEY = "sport_id"
        private const val BET_RADAR_ID_KEY = "bet_radar_id"
    }
}
