/*
 * A bottom sheet that lists sports from SelectSportViewModel and writes the chosen sport into the
 * shared filter store. The dialog passes itself to the adapter as the MatchItemActionListener, and
 * its onSportSelected handles each pick. Picking a new sport stores its id, reports a promo event
 * and posts a dismiss command. Tapping the title clears the sport instead, and the icon just
 * closes the sheet.
 */
package selectSport

import adapter.FlexibleItemAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.PromoEvent
import app.matches.events.MatchItemActionListener
import app.ui.binding.ImageListBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.setOnClickAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.Sport
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectSportDialog : BaseBottomSheetDialog<ImageListBinding>(), MatchItemActionListener {

    private val sportsAdapter = FlexibleItemAdapter(this)

    private val viewModelLazy = viewModel<SelectSportViewModel>()

    private val viewModel: SelectSportViewModel by viewModelLazy

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onSportSelected(sport: Sport) {
        with(viewModel) {
            val filter = brireMexFilterRepository.getFilter()

            // Picking the sport that is already in the filter does nothing and leaves the dialog
            // open; for example, if sportId is 5 and sport 5 is picked again, the write, the event
            // and the dismissal are all skipped.
            if (filter.sportId == null || filter.sportId != sport.id) {

                val newFilter = brireMexFilterRepository.getFilter().copy(
                    sportId = sport.id,
                )
                brireMexFilterRepository.setFilter(newFilter)

                val event = PromoEvent(PromoEvent.Source.BY_CLICK, Screen.MAIN, sport.id, sport.name)

                appReport.onReportReady(event)

                postNavCommand(DismissDialogNavCmd())
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ImageListBinding {
        return ImageListBinding.inflate(inflater, parent, false)
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        with(viewModel) {
            // Null values are ignored, so the list keeps its last items.
            viewItems.observe(viewLifecycleOwner) { it?.let(sportsAdapter::setItems) }
        }
    }

    override fun onBindingCreated(binding: ImageListBinding, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = sportsAdapter
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)

        binding.iconImage.setOnClickAction {
            // Closing through the icon leaves the filter as it was.
            dismissAllowingStateLoss()
        }

        // Resets the sport filter to "all sports"
        binding.titleText.setOnClickAction {
            with(viewModel) {
                brireMexFilterRepository.setFilter(
                    brireMexFilterRepository.getFilter().copy(
                        sportId = null,
                    )
                )

                postNavCommand(DismissDialogNavCmd())
            }
        }
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The sheet's height is only known after layout, so the peek height is set in a posted
        // call, and a collapse then returns to the full sheet height.
        bottomSheetView.post {
            bottomSheetBehavior.peekHeight = bottomSheetView.height
        }
    }
}
