/*
 * Shows the drive winners table as a list the user can swipe to refresh. The view model's
 * winnersTable fills the adapter, and its loadingState drives the refresh spinner. Both are
 * observed against the view lifecycle. A swipe and the nav-action callback both end in reload,
 * which resets the loading flag and asks the drive repository to load again.
 */
package sytaLio

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welteza.app.bet.databinding.FragmentDriveTabWinnersTableBinding
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.applyRefreshColors
import app.util.disableOverScrollBelowApi31

class SytaLioFragment : BaseFragment<FragmentDriveTabWinnersTableBinding>(), NavActionHandler {

    private val vm: SytaLioViewModel by viewModel()

    override fun getRootComponent(): BaseViewModel = vm

    override fun getScreen() = Screen.DRIVE_WINNERS_TABLE

    /**
     * The adapter is created once per fragment instance, so it outlives view recreation and is
     * attached again to each new RecyclerView in onBindingCreated.
     */
    private val adapter = FlexibleItemAdapter(bindingContext = this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDriveTabWinnersTableBinding {
        return FragmentDriveTabWinnersTableBinding.inflate(inflater, container, false)
    }

    override fun bindComponents() {
        super.bindComponents()

        // Null emissions are skipped, so the list keeps the content it was last given instead of
        // being cleared.
        vm.winnersTable.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.submitList(items)
            }
        }

        vm.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // The binding is read through safe calls, so a loading value that arrives while
                // there is no view is dropped.
                binding?.swipeRefreshLayout?.isRefreshing = isLoading
            }
        }
    }

    override fun onBindingCreated(binding: FragmentDriveTabWinnersTableBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.swipeRefreshLayout.apply {
            applyRefreshColors(activity)
            // Swipe-to-refresh and the nav-action callback share this one reload path.
            setOnRefreshListener(::reload)
        }

        binding.contentRecyclerView.apply {
            layoutManager = WrappedLinearLayoutManager(this@SytaLioFragment.context)
            adapter = this@SytaLioFragment.adapter
            disableOverScrollBelowApi31()
        }
    }

    private fun reload() {
        vm.loadingLiveData.postValue(false)
        vm.driveRepository.reload()
    }

    override fun onNavAction(action: NavAction) {
        // Passes the action to handleNavAction with this fragment and the fixed code 4100. The
        // trailing lambda handed to it calls reload.
        handleNavAction(action, 4100, this) {
            reload()
        }
    }

}
