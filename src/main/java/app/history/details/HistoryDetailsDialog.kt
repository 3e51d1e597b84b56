/*
 * Shows the details of one history item in a bottom sheet: the item comes in as a serializable
 * argument, is handed to a Koin-built HistoryDetailsViewModel, and that view model's viewState and
 * content LiveData drive the header texts, three action buttons and the events list. createBinding
 * builds the typed binding by checking each required child by hand, onBindingCreated wires the
 * list and the click actions, and subscribeObservers applies each new state to the views. Clicks
 * go to the view model, either directly or through a confirmation dialog whose answer returns
 * through trackEvent, keyed by request code (6207 repeats the bet, 889 sells it). When the sheet
 * view is created, it is made transparent, expanded, and given a peek height equal to its measured
 * height once layout has run.
 */
package app.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.navCmd.FenriNorNavCmd
import com.welteza.app.model.toMatch
import com.welteza.app.model.toMatchChain
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.HistoryActionButton
import adapter.FlexibleItemAdapter
import app.analytics2.ClickMatchEvent
import app.callbacks2.WinnersRetryListenerHolder
import app.ui.binding.HistoryScreenBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.animateLayout
import app.util.booleanToInt
import app.util.disableOverScrollBelowApi31
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import model.Bet
import model.CashOutIntent
import model.HistoryItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HistoryDetailsDialog : BaseBottomSheetDialog<ViewBinding>(), WinnersRetryListenerHolder {

    /**
     * Resolved lazily, on first read by the viewModel delegate, so the arguments must already be
     * set by then; a missing key makes getSerializable return null and the cast throws.
     */
    private val historyItem: HistoryItem by lazy {
        requireArguments().getSerializable("historyItem") as HistoryItem
    }

    /**
     * Attached to historyList in onBindingCreated and filled only by the content observer.
     */
    private val eventsAdapter: FlexibleItemAdapter = FlexibleItemAdapter(this)

    /**
     * Koin passes historyItem as the creation parameter, so first access also reads the fragment
     * arguments.
     */
    internal val viewModel: HistoryDetailsViewModel by viewModel { parametersOf(historyItem) }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Null whenever the dialog has no view, which is why the state observer checks it before
     * touching any view.
     */
    private inline val mBinding get() = (binding as HistoryScreenBinding?)

    /**
     * The name aside, this reports a ClickMatchEvent and then opens the match screen for the
     * event's match. The match chain is built from the view model's history item, not from the
     * event.
     */
    override fun setRetryListener(event: Bet.Event2) {
        val screen = HistoryDetailsViewModel.historyScreen
        val match = event.match
        analytics.report(ClickMatchEvent(screen, match, null, null))
        viewModel.navigate(
            MatchNavCmd(match.toMatch(), match.id, screen, viewModel.historyItem.toMatchChain())
        )
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // If viewState is null, no observer is registered and the views keep their layout
        // defaults.
        viewModel.viewState?.observe(viewLifecycleOwner) {
            if (it != null) {
                val binding = mBinding
                if (binding != null) {
                    // While loading, the dialog can't be dismissed by back or an outside tap, and
                    // dividerView is shown; since it gets NoOpViewClick in onBindingCreated, taps
                    // on it do nothing.
                    val isLocked = it.isLoading
                    isCancelable = !isLocked
                    binding.dividerView.setVisibleOrGone(isLocked)
                    binding.dateTextView.setTextIfChanged(it.dateText)
                    binding.numberTextView.setTextIfChanged(it.titleText)

                    // Number of button properties that actually changed
                    var changes = 0
                    val sellButton = binding.secondActionButton
                    changes += booleanToInt(sellButton.setEnabledIfChanged(it.isContentGroupEnabled))
                    changes += booleanToInt(sellButton.updateVisibility(it.isSellLoading))
                    changes += booleanToInt(sellButton.setVisibleOrGone(it.isSellButtonVisible))
                    changes += booleanToInt(sellButton.setClickableIfChanged(it.isSellButtonEnabled))

                    val shareButton = binding.thirdActionButton
                    changes += booleanToInt(shareButton.setEnabledIfChanged(it.isStakeVisible))
                    changes += booleanToInt(shareButton.setClickableIfChanged(it.isFactorVisible))

                    val repeatButton = binding.firstActionButton
                    changes += booleanToInt(repeatButton.setEnabledIfChanged(it.isRepeatButtonEnabled))
                    changes += booleanToInt(repeatButton.updateVisibility(it.isRepeatLoading))
                    changes += booleanToInt(repeatButton.setVisibleOrGone(it.isSellButtonTextCaches))
                    changes += booleanToInt(repeatButton.setClickableIfChanged(it.isRepeatButtonVisible))

                    // Animates only when at least one button property changed and more than 500 ms
                    // have passed since the view was created, so the first state applied on open
                    // appears without animation. Example: one change 300 ms after creation gives
                    // no animation; the same change at 800 ms animates contentLayout.
                    if (changes > 0 && System.currentTimeMillis() - viewCreatedTime > 500L) {
                        binding.contentLayout.animateLayout()
                    }
                }
            }
        }

        // Each non-null list replaces the adapter's items; null emissions are skipped.
        viewModel.content?.observe(viewLifecycleOwner) {
            if (it != null) {
                eventsAdapter.updateItems(it)
            }
        }

    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Safe by construction, since createBinding only ever returns a HistoryScreenBinding.
        binding as HistoryScreenBinding

        binding.dividerView.setOnClickAction(NoOpViewClick)

        binding.historyList.apply {
            disableOverScrollBelowApi31()
            adapter = eventsAdapter
            layoutManager = WrappedLinearLayoutManager(this@HistoryDetailsDialog.context)
        }

        // The view model decides what to ask. A later trackEvent call with code 889 and a
        // CashOutIntent is what actually calls wannaSellBet.
        binding.secondActionButton.setOnClickAction {
            viewModel.wannaAskSellBet()
        }

        // Sends the share command through navCmdPipeline with the placed bet and this dialog's
        // screen, then closes the dialog with a separate navigate call.
        binding.thirdActionButton.setOnClickAction {
            val cmd = FenriNorNavCmd(viewModel.historyItem.placedBet, Screen.HISTORY_DETAILS_DIALOG)
            viewModel.navCmdPipeline.navigate(cmd)
            viewModel.navigate(DismissDialogNavCmd())
        }

        binding.firstActionButton.setOnClickAction {
            // Every bet kind (ordinary, express, system) can be repeated.
            // An empty coupon repeats at once. Otherwise the user confirms first, and id 6207
            // routes the answer to trackEvent.
            if (viewModel.couponRepository.coupon.size == 0) {
                viewModel.wannaRepeatBet()
            } else {
                viewModel.postMessage(
                    DialogUIMessage.Builder().withTitle(R.string.repeat)
                        .withMessage(R.string.dialog_ask_before_repeat_bet_message)
                        .withPositiveActionText(R.string.continue_2)
                        .withNegativeActionText(R.string.cancel).withId(6207).create()
                )
            }
        }

        // Allowing state loss lets the close icon work even after the host's state has been saved.
        binding.iconImage.setOnClickAction {
            dismissAllowingStateLoss()
        }

    }

    /**
     * Any callback with 6207 repeats the bet, and its data is not read. For 889, the value under
     * SELL_STAKE_DIALOG_DATA_KEY_2 must be a CashOutIntent, or nothing happens. All other codes
     * are ignored.
     */
    override fun trackEvent(requestCode: Int, data: Map<String, Any>) {
        if (requestCode == 6207) {
            viewModel.wannaRepeatBet()
        } else if (requestCode == 889) {
            (data["SELL_STAKE_DIALOG_DATA_KEY_2"] as? CashOutIntent)?.let {
                viewModel.wannaSellBet(it)
            }
        }
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>,
    ) {
        // Colour 0 is fully transparent, so only the inflated layout's own backgrounds show.
        bottomSheetView.setBackgroundColor(0)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Posted rather than run at once, because measuredHeight is only set after the layout pass
        // that follows this call.
        bottomSheetView.post(SheetHeightUpdater(bottomSheetView, bottomSheetBehavior))
    }

    /**
     * Inflates without attaching, then checks the required ids in a fixed order. missingId is
     * moved forward before each lookup, so on the first failure it names the missing view.
     * Example: with close_image_view present but date_text_view absent, the exception names
     * date_text_view. base_background_view, buttons_barrier and top_divider_view must exist but
     * are not kept in the binding; the root ConstraintLayout is passed twice.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_history_details, parent, false)
        // Id of the first required child that could not be found
        var missingId = R.id.base_background_view
        if (ViewBindings.findChildViewById<View>(view, R.id.base_background_view) != null) {
            missingId = R.id.buttons_barrier
            if (ViewBindings.findChildViewById(view, R.id.buttons_barrier) as Barrier? != null) {
                missingId = R.id.close_image_view
                val closeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_image_view)
                if (closeImageView != null) {
                    missingId = R.id.date_text_view
                    val dateTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_text_view)
                    if (dateTextView != null) {
                        missingId = R.id.events_recycler_view
                        val eventsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.events_recycler_view)
                        if (eventsRecyclerView != null) {
                            missingId = R.id.lock_view
                            val lockView = ViewBindings.findChildViewById<View>(view, R.id.lock_view)
                            if (lockView != null) {
                                missingId = R.id.number_text_view
                                val numberTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number_text_view)
                                if (numberTextView != null) {
                                    missingId = R.id.repeat_button
                                    val repeatButton = ViewBindings.findChildViewById<HistoryActionButton>(view, R.id.repeat_button)
                                    if (repeatButton != null) {
                                        // The root cast throws before the sell button is looked up
                                        // if the layout root is not a ConstraintLayout.
                                        val rootLayout = view as ConstraintLayout
                                        missingId = R.id.sell_button
                                        val sellButton = ViewBindings.findChildViewById<HistoryActionButton>(view, R.id.sell_button)
                                        if (sellButton != null) {
                                            missingId = R.id.share_button
                                            val shareButton = ViewBindings.findChildViewById<HistoryActionButton>(view, R.id.share_button)
                                            if (shareButton != null) {
                                                missingId = R.id.top_divider_view
                                                if (ViewBindings.findChildViewById<View>(view, R.id.top_divider_view) != null) {
                                                    return HistoryScreenBinding(
                                                        rootLayout,
                                                        closeImageView,
                                                        dateTextView,
                                                        eventsRecyclerView,
                                                        lockView,
                                                        numberTextView,
                                                        repeatButton,
                                                        rootLayout,
                                                        sellButton,
                                                        shareButton
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
