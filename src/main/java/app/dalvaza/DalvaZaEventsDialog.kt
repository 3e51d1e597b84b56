/*
 * Bottom-sheet dialog that lists leader items for one numbered entry and shows that number and a
 * date, both read from its arguments. Its view model comes from a scoped factory that is given the
 * number. The view model's events LiveData fills the adapter once observers subscribe. Tapping an
 * item reaches this dialog through its leader-item callback and starts match navigation.
 */
package app.dalvaza

import adapter.FlexibleItemAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.dalvaza.listener.DalvaZaLeaderItemCallback
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.DateFormats
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.viewmodel2.ScopedViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.databinding.DialogDalvaZaEventsBinding
import com.welteza.app.model.DalvaZaLeader
import com.welteza.app.model.Defaults
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import scope.FragmentScopeProvider
import params.ParamsFactory

class DalvaZaEventsDialog : BaseBottomSheetDialog<ViewBinding>(), DalvaZaLeaderItemCallback {

    /**
     * Read lazily on first access; a missing argument bundle and a missing key both give 0.
     */
    private val dateArg: Long by lazy {
        arguments?.getLong("DalvaZaEventsDialog_date") ?: 0L
    }

    /**
     * Uses the same fallback as dateArg, so a missing value shows as "#0" and is also what the
     * view model factory receives.
     */
    private val numberArg: Int by lazy {
        arguments?.getInt("DalvaZaEventsDialog_number") ?: 0
    }

    private val dateFormat = DateFormats.createDateOnlyFormat()
    private val eventsAdapter = FlexibleItemAdapter(this)

    /**
     * The view model lives in this dialog's own store and is resolved from the fragment's scope.
     * numberArg is passed inside a lambda, so the arguments are read only when the factory
     * evaluates it.
     */
    private val eventsViewModel: DalvaZaEventsViewModel by createViewModelLazy(
        DalvaZaEventsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createScopedViewModel(
                this,
                DalvaZaEventsViewModel::class,
                { ParamsFactory.of(numberArg) },
                FragmentScopeProvider.getScope(this)
            )
        }
    )

    override fun getViewModel(): BaseViewModel {
        return eventsViewModel
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return DialogDalvaZaEventsBinding.inflate(inflater, parent, false)
    }

    /**
     * The transparent container leaves any visible background to the inflated content.
     */
    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)

        bottomSheetView.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The cast depends on createBinding always inflating DialogDalvaZaEventsBinding. With
     * numberArg 5 the number label reads "#5", and the date label shows dateArg through the
     * date-only format created with the dialog.
     */
    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        with(viewBinding as DialogDalvaZaEventsBinding) {
            closeButton.setOnClickAction {
                dismissAllowingStateLoss()
            }
            eventsRecyclerView.adapter = eventsAdapter
            eventsRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
            numberTextView.setTextIfChanged("#$numberArg")
            dateTextView.setTextIfChanged(DateFormats.formatTimestamp(dateArg, dateFormat))
        }
    }

    /**
     * Null emissions are skipped, so the adapter keeps its previous items. Observing with
     * viewLifecycleOwner stops updates once the view is destroyed.
     */
    override fun subscribeObservers() {
        super.subscribeObservers()

        eventsViewModel.events?.observe(viewLifecycleOwner) { events ->
            events?.let {
                eventsAdapter.setItems(events)
            }
        }
    }

    /**
     * Opens the selected item's match on the BEST_EXPRESS screen with the default chain, running
     * the command against the hosting activity.
     */
    override fun onLeaderItemSelected(item: DalvaZaLeader.Item) {
        MatchNavCmd(
            null,
            item.matchId,
            OtherScreens.BEST_EXPRESS,
            Defaults.matchChain
        ).execute(activity)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
