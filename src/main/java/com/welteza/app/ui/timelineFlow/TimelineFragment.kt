/*
 * Displays a sport timeline as a list, tinted in that sport's timeline color. The view model is
 * built from a fixed sport id and the bet radar id taken from the fragment arguments. Its content
 * LiveData feeds a FlexibleItemAdapter, which is attached to the recycler view once the binding
 * exists. The toolbar and the list share one color, looked up from the sport UI model. A
 * navigation action can reload the timeline repository.
 */
package com.welteza.app.ui.timelineFlow

import android.graphics.Color
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentTimelineBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.args.timeline.TimelineFragmentArgs
import app.args.timeline.TimelineViewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.disableOverScrollBelowApi31

class TimelineFragment : DrawerColorFragment<FragmentTimelineBinding>(), NavActionHandler {

    private val adapter = FlexibleItemAdapter(this)

    /**
     * Fixed at 1, so the color lookups and the view model parameters always use sport 1, whatever
     * the arguments hold.
     */
    private val sportId: Int = 1
    override val colorConfig2: ColorConfig
        get() {
            // The same timeline color is passed as both values of the config, so the two colored
            // areas never differ.
            val timelineColor = sportId.findSportUIModel().sportColor.theme.timelineColor
            return ColorConfig(timelineColor, timelineColor)
        }

    /**
     * Parsed on first access rather than when the fragment is constructed.
     */
    private val args by lazy { TimelineFragmentArgs.fromBundle(safeArguments) }
    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTimelineBinding =
        FragmentTimelineBinding.inflate(inflater, parent, false)

    /**
     * Koin passes these parameters in order: the sport id first, then the bet radar id. The view
     * model's definition must expect them in that order.
     */
    private val viewModel: TimelineViewModel by viewModel {
        parametersOf(sportId, args.betRadarId)
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen? = null

    override fun bindComponents() {
        super.bindComponents()

        // When contentLiveData is null, no observer is registered and the list stays empty. Null
        // emissions are skipped, so the previously shown items remain.
        viewModel.contentLiveData?.observe(viewLifecycleOwner) {
            if (it != null) adapter.setItems(it)
        }
    }

    override fun onBindingCreated(binding: FragmentTimelineBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.contentRecyclerView) {
            adapter = this@TimelineFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@TimelineFragment.context)
            disableOverScrollBelowApi31()
        }
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentTimelineBinding,
    ): ToolbarController {
        return createToolbarController(
            "Timeline".toTextWrapper(),
            activity,
            binding.toolbarContainer,
        ).apply { titleTextView.setTextColor(Color.WHITE) }
    }

    override fun onNavAction(action: NavAction) {
        // The block given to handleNavAction reloads the repository that the view model exposes.
        action.handleNavAction(4100, this) {
            viewModel.timelineRepository.reload()
        }
    }

    override fun getViewBackgrounds(
        colorConfig: ColorConfig,
        binding: FragmentTimelineBinding,
    ): List<ColorChanger.Model.ViewBackground> {
        // The color is recomputed from the sport rather than read from the colorConfig parameter.
        // The toolbar and list backgrounds therefore always use sport 1's timeline color.
        val timelineColor = sportId.findSportUIModel().sportColor.theme.timelineColor
        return listOf(
            ColorChanger.Model.ViewBackground(binding.toolbarContainer, timelineColor),
            ColorChanger.Model.ViewBackground(binding.contentRecyclerView, timelineColor)
        )
    }
}
