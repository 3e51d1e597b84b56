/*
 * Shows the user's referrals in a list inside a pull-to-refresh layout, rendering whatever item
 * list and loading flag the view model publishes. The fragment keeps no list state of its own: it
 * observes the view model's content and loading LiveData, and only calls loadReferrals, either on
 * a swipe or when a matching navigation action comes back. A referral reported back by the adapter
 * arrives through onResultReceived and opens its about screen.
 */
package referral.myreferrals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import adapter.FlexibleItemAdapter
import com.welteza.app.bet.databinding.FragmentMyReferralsBinding
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AboutReferralNavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.Referral
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.result.ResultListener
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.applyRefreshColors

internal class MyReferralsFragment : BaseFragment<FragmentMyReferralsBinding>(), NavActionHandler, ResultListener {

    /**
     * Built with this fragment as its listener, so item results come back through
     * onResultReceived.
     */
    private val referralsAdapter = FlexibleItemAdapter(this)
    private val viewModel: MyReferralsViewModel by viewModel()

    override fun getRootComponent(): BaseViewModel = viewModel
    override fun getScreen(): Screen? = null

    override fun onResultReceived(referral: Referral) {
        AboutReferralNavCmd(referral).execute(this)
    }

    override fun bindComponents() {
        super.bindComponents()
        // Null emissions are skipped, so the list keeps its last items instead of being cleared.
        viewModel.content?.observe(viewLifecycleOwner, Observer { items ->
            items ?: return@Observer
            referralsAdapter.setItems(items)
        })
        viewModel.isLoading?.observe(viewLifecycleOwner, Observer { isLoading ->
            isLoading ?: return@Observer
            // If the binding is already gone, the indicator update is simply dropped.
            binding?.root?.isRefreshing = isLoading
        })
    }

    override fun onBindingCreated(binding: FragmentMyReferralsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.root.applyRefreshColors(activity)
        binding.root.setOnRefreshListener {
            // Passing false keeps the current list on screen while the reload runs, instead of
            // swapping in placeholder items first.
            viewModel.loadReferrals(ignoreLastContent = false)
        }

        binding.recyclerView.apply {
            adapter = referralsAdapter
            layoutManager = WrappedLinearLayoutManager(this@MyReferralsFragment.context)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyReferralsBinding =
        FragmentMyReferralsBinding.inflate(inflater, container, false)

    override fun onNavAction(action: NavAction) {
        // Reloads the referrals when the action for request code 4100 arrives
        handleNavAction(action, 4100, this) {
            // Clears the refresh indicator before the reload, which replaces the list with
            // placeholder items until results arrive.
            viewModel.loadingLiveData.postValue(false)
            viewModel.loadReferrals(ignoreLastContent = true)
        }
    }
}
