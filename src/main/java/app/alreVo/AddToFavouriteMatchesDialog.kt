/*
 * Shows a bottom sheet where a user picks, switches or removes a favourite type for one match.
 * Taps go through the companion's selectFavouriteType, which either submits at once or hands the
 * choice to the view model. submitFavouriteType and the unsubscribe handler add or delete through
 * the view model's favourite-matches repository, send one AnimationResolver.Result to the result
 * listeners they find, and dismiss the sheet. The view model's view state locks the controls and
 * marks the selected type, and its favouriteTypeEvents feed back into submitFavouriteType.
 */
package app.alreVo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.repository.getUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.FavouriteMatches
import com.welteza.app.model.FavouriteMatchesAction
import com.welteza.app.model.FavouriteType
import com.welteza.app.model.InteractionType
import com.welteza.app.model.forMatch
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.getFragmentManagerOrNull
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import app.util.setVisibleOrGone
import app.livechat2.ToggleFlowStorage
import callbacks2.AnimationResolver
import callbacks2.ResultListener
import databinding.DialogAddToFavouriteMatchesBinding
import model.Match
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Needs the match under the "AddToFavouriteMatchesDialog_match" argument key, since both the match
 * and the view model are built from it.
 */
class AddToFavouriteMatchesDialog : BaseBottomSheetDialog<ViewBinding>() {

    companion object {

        /**
         * Decides per tap whether to submit at once or to call vm.selectFavouriteType. FAVOURITE
         * always submits. LITE or FULL submit when the feature flag is enabled or when the tapped
         * type equals the stored type. Example: the stored type is FULL, the user taps LITE and
         * the flag is off, so the view model gets LITE; with the flag on, submitFavouriteType sees
         * a different type and adds LITE. Any other FavouriteType value does nothing.
         */
        private fun selectFavouriteType(
            parent: AddToFavouriteMatchesDialog,
            favouriteType: FavouriteType,
        ) {
            val vm = parent.viewModel
            // A null entry list and a list with no entry for this match both leave currentType
            // null, so both count as "not yet favourited" below.
            val entry = vm.favouriteMatchesRepository.getEntries()?.forMatch(vm.match)
            val currentType = entry?.type

            if (currentType == null) {
                when (favouriteType) {
                    FavouriteType.FAVOURITE -> {
                        parent.submitFavouriteType(favouriteType)
                    }
                    FavouriteType.LITE, FavouriteType.FULL -> {
                        if (parent.featureFlags.isEnabled()) {
                            parent.submitFavouriteType(favouriteType)
                        } else {
                            vm.selectFavouriteType(favouriteType)
                        }
                    }
                    else -> {}
                }
            } else {
                when (favouriteType) {
                    FavouriteType.FAVOURITE -> {
                        parent.submitFavouriteType(favouriteType)
                    }
                    FavouriteType.LITE -> {
                        // Tapping the type already stored submits it even with the flag off,
                        // because submitFavouriteType turns a same-type submit on a REAL entry
                        // into a delete.
                        if (currentType == FavouriteType.LITE) {
                            parent.submitFavouriteType(favouriteType)
                        } else if (parent.featureFlags.isEnabled()) {
                            parent.submitFavouriteType(favouriteType)
                        } else {
                            vm.selectFavouriteType(favouriteType)
                        }
                    }
                    FavouriteType.FULL -> {
                        if (currentType == FavouriteType.FULL) {
                            parent.submitFavouriteType(favouriteType)
                        } else if (parent.featureFlags.isEnabled()) {
                            parent.submitFavouriteType(favouriteType)
                        } else {
                            vm.selectFavouriteType(favouriteType)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The cast is non-null, so missing arguments or a missing key throw on first access. The first
     * access can come from building the view model.
     */
    private val match: Match by lazy {
        arguments?.getSerializable("AddToFavouriteMatchesDialog_match") as Match
    }

    /**
     * Koin passes the match as the constructor parameter, so reading viewModel forces match to
     * load first.
     */
    private val viewModel: AddToFavouriteMatchesViewModel by viewModel { parametersOf(match) }

    /**
     * Only isEnabled() is read, and only in the LITE and FULL branches of selectFavouriteType.
     */
    private val featureFlags: ToggleFlowStorage by inject()

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ViewBinding {
        return DialogAddToFavouriteMatchesBinding.inflate(inflater, root, false)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun subscribeObservers() {
        super.subscribeObservers()

        viewModel.viewState?.observe(viewLifecycleOwner) { vs ->
            if (vs != null) {
                (binding as DialogAddToFavouriteMatchesBinding?)?.run {
                    // While the view model reports a lock, the sheet can't be cancelled and all
                    // five controls stop taking clicks. This keeps a second add or delete from
                    // starting mid-request.
                    val isNotLocked = !vs.isLocked
                    isCancelable = isNotLocked
                    addToFavouriteTypeLiteView.setClickableIfChanged(isNotLocked)
                    addToFavouriteTypeFullView.setClickableIfChanged(isNotLocked)
                    addToFavouritesCloseImageView.setClickableIfChanged(isNotLocked)
                    addToFavouriteTypeFavouriteView.setClickableIfChanged(isNotLocked)
                    addToFavouriteUnsubscribeButton.setClickableIfChanged(isNotLocked)

                    // The three selection flags come from the view state, not from the repository
                    // entry, so the marks change only when the view model emits.
                    addToFavouriteTypeLiteImageView.setSelectedIfChanged(vs.isSelectedTypeLiteButton)
                    addToFavouriteTypeFullImageView.setSelectedIfChanged(vs.isSelectedTypeFullButton)
                    addToFavouriteUnsubscribeButton.setVisibleOrGone(vs.isVisibleUnsubscribeButton)
                    addToFavouriteTypeFavouriteImageView.setSelectedIfChanged(vs.isSelectedTypeFavouriteButton)
                }
            }
        }

        // Null events are skipped. Every non-null type runs the same submit path as a direct tap.
        viewModel.favouriteTypeEvents.observe(viewLifecycleOwner) { favouriteType ->
            if (favouriteType != null) {
                submitFavouriteType(favouriteType)
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        (binding as DialogAddToFavouriteMatchesBinding).run {
            addToFavouriteTypeFavouriteView.setOnClickAction {
                selectFavouriteType(this@AddToFavouriteMatchesDialog, FavouriteType.FAVOURITE)
            }

            addToFavouriteTypeLiteView.setOnClickAction {
                selectFavouriteType(this@AddToFavouriteMatchesDialog, FavouriteType.LITE)
            }

            addToFavouriteTypeFullView.setOnClickAction {
                selectFavouriteType(this@AddToFavouriteMatchesDialog, FavouriteType.FULL)
            }

            addToFavouritesCloseImageView.setOnClickAction {
                dismissAllowingStateLoss()
            }

            // Removes the stored favourite whatever its type. Even without a login it still
            // notifies listeners and dismisses, after requesting the authorize screen.
            addToFavouriteUnsubscribeButton.setOnClickAction {
                val vm = viewModel
                val interactionType = InteractionType.CLICK
                val login = vm.userRepository.getUser()?.info?.login
                var animation: AnimationResolver.Result = AnimationResolver.Presets.NONE
                // No login means no repository work: the result stays NONE and the sheet still
                // closes after notifying.
                if (login == null) {
                    vm.navigate(AuthorizeNavCmd())
                } else {
                    val store = vm.favouriteMatchesRepository
                    val entries = store.getEntries()
                    if (entries != null) {
                        val entry = entries.forMatch(vm.match)
                        if (entry != null) {
                            // Only a REAL entry is deleted, using its own stored type. A non-REAL
                            // entry changes nothing and leaves the result at NONE.
                            if (entry.state == FavouriteMatches.State.REAL) {
                                store.applyDelete(
                                    FavouriteMatchesAction.Delete(
                                        entry.type,
                                        login,
                                        vm.match,
                                        AddToFavouriteMatchesViewModel.SCREEN,
                                        true,
                                        interactionType = interactionType,
                                    )
                                )
                                // The delete result differs from the add result in
                                // submitFavouriteType only in its third flag.
                                animation = AnimationResolver.Result(true, false, false, false)
                            }
                        } else {
                            // With nothing to delete, listeners get NO_LOTTIE rather than NONE.
                            animation = AnimationResolver.Presets.NO_LOTTIE
                        }
                    } else {
                        animation = AnimationResolver.Presets.NO_LOTTIE
                    }
                }

                // Deliver the result to the activity and to every listening fragment
                val fragmentActivity = activity
                val listeners = ArrayList<ResultListener>()
                if (fragmentActivity != null) {
                    if (fragmentActivity is ResultListener) {
                        listeners.add(fragmentActivity)
                    }
                    val manager = fragmentActivity.getFragmentManagerOrNull()
                    if (manager != null) {
                        val fragments = manager.fragments
                        if (fragments != null) {
                            // Each top-level fragment is checked directly, and its children are
                            // searched with FragmentCollector. submitFavouriteType instead passes each
                            // top-level fragment to FragmentCollector.
                            for (fragment in fragments) {
                                // The fragment's own listener comes before its children's
                                // collected listeners, and each fragment's group is appended in
                                // fragment order after the activity.
                                val fragmentListeners = ArrayList<ResultListener>()
                                if (fragment is ResultListener) {
                                    fragmentListeners.add(fragment)
                                }
                                for (childFragment in fragment.childFragmentManager.fragments) {
                                    fragmentListeners.addAll(ResultListener.FragmentCollector.collectListeners(childFragment).map { it as ResultListener })
                                }
                                listeners.addAll(fragmentListeners)
                            }
                        }
                    }
                }
                for (listener in listeners) {
                    // Every listener gets the same result instance, including NONE when no login
                    // was found.
                    listener.onResult(animation)
                }
                // Dismissing with state loss allowed lets the handler close the sheet even if the
                // host state has already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>,
    ) {
        // The transparent background lets the inflated layout's own background show instead of the
        // sheet's default.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded rather than peeking.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Toggles the favourite for this match. With no entry it adds the type. A REAL entry with the
     * same type is deleted, and one with a different type gets an add of the new type. An entry in
     * any other state changes nothing.
     */
    private fun submitFavouriteType(favouriteType: FavouriteType) {
        val vm = viewModel
        val interactionType = InteractionType.CLICK
        val login = vm.userRepository.getUser()?.info?.login
        // NONE stays the result when the user isn't logged in or the entry isn't REAL.
        var animation: AnimationResolver.Result = AnimationResolver.Presets.NONE
        if (login == null) {
            vm.navigate(AuthorizeNavCmd())
        } else {
            val store = vm.favouriteMatchesRepository
            val entry = store.getEntries()?.forMatch(vm.match)
            if (entry == null) {
                // The add carries the tapped type, the login, the match and the view model's
                // SCREEN tag.
                store.applyAdd(
                    FavouriteMatchesAction.Add(
                        favouriteType,
                        login,
                        vm.match,
                        AddToFavouriteMatchesViewModel.SCREEN,
                        true,
                        interactionType = interactionType,
                    )
                )
                // The result for a new favourite. The type-change branch below sends the same
                // value.
                animation = AnimationResolver.Result(true, false, true, false)
            } else if (entry.state == FavouriteMatches.State.REAL) {
                if (entry.type == favouriteType) {
                    store.applyDelete(
                        FavouriteMatchesAction.Delete(
                            entry.type,
                            login,
                            vm.match,
                            AddToFavouriteMatchesViewModel.SCREEN,
                            true,
                            interactionType = interactionType,
                        )
                    )
                    // A removal sends NO_LOTTIE, unlike the delete in the unsubscribe handler.
                    animation = AnimationResolver.Presets.NO_LOTTIE
                } else {
                    // Changing type is sent as an add of the new type, with no delete of the old
                    // one first.
                    store.applyAdd(
                        FavouriteMatchesAction.Add(
                            favouriteType,
                            login,
                            vm.match,
                            AddToFavouriteMatchesViewModel.SCREEN,
                            true,
                            interactionType = interactionType,
                        )
                    )
                    animation = AnimationResolver.Result(true, false, true, false)
                }
            }
        }

        // Deliver the result to the activity and to every listening fragment
        val fragmentActivity = activity
        // Activity first, then whatever FragmentCollector returns for each top-level fragment, in fragment
        // order.
        val listeners = ArrayList<ResultListener>()
        // Without an activity, no listener is called, but the sheet is still dismissed.
        if (fragmentActivity != null) {
            if (fragmentActivity is ResultListener) {
                listeners.add(fragmentActivity)
            }
            val manager = fragmentActivity.getFragmentManagerOrNull()
            if (manager != null) {
                val fragments = manager.fragments
                if (fragments != null) {
                    for (fragment in fragments) {
                        listeners.addAll(ResultListener.FragmentCollector.collectListeners(fragment).map { it as ResultListener })
                    }
                }
            }
        }
        for (listener in listeners) {
            listener.onResult(animation)
        }
        // Closes after every submit, including the unauthorized path, so the sheet never stays
        // open to show the new selection.
        dismissAllowingStateLoss()
    }
}
