/*
 * Shows a refreshable list of match results for one sport. ResultsMatchesViewModel supplies the
 * items and the loading flag, which are observed into the adapter and the swipe-refresh spinner.
 * The view model is built with the parent ResultsFragment's filter repository, so this fragment
 * expects to be hosted in that parent. Tapping a match reports a ClickMatchEvent and posts a
 * MatchNavCmd. A nav-action retry clears loading and reloads the results.
 */
@file:OptIn(KoinInternalApi::class)

package results

import adapter.FlexibleItemAdapter
import app.analytics2.ClickMatchEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import callbacks2.ValueListener
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.MatchNavCmd
import com.welteza.app.model.toLightMatch
import com.welteza.app.model.toMatchChain
import com.welteza.app.ui.resultsFlow.ResultsFragment
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.RefreshListBinding
import model.Match
import model.Sport
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.stake.view.Reloadable
import app.util.applyRefreshColors
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ResultsMatchesFragment : BaseFragment<RefreshListBinding>(),
    NavActionHandler, ValueListener, Reloadable {

    /**
     * Read from the arguments on first use. A missing or non-Sport value under EXTRA_SPORT fails
     * the cast.
     */
    private val sport by lazy { safeArguments.getSerializable(EXTRA_SPORT) as Sport }
    private val adapter = FlexibleItemAdapter(this)

    // The view model is resolved with the fragment's scope and gets the sport plus the parent's selection as parameters
    val matchesViewModel: ResultsMatchesViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // This runs when the view model is first created. At that point parentFragment must
        // already be a ResultsFragment, or the cast throws.
        val parametersProducer = {
            parametersOf(sport, (parentFragment as ResultsFragment).resultsViewModel.resultsMatchesFilterRepository)
        }
        // The store owner is this fragment, so the view model is kept per fragment, not shared
        // with the parent. The factory resolves it from the fragment's Koin scope.
        createViewModelLazy(
            ResultsMatchesViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                val scope = getKoinScope()
                KoinViewModelFactory(ResultsMatchesViewModel::class, scope, null, parametersProducer)
            },
        )
    }


    override fun getRootComponent(): BaseViewModel = matchesViewModel

    override fun getScreen(): Screen? = null

    override fun bindComponents() {
        super.bindComponents()

        matchesViewModel.apply {
            // Null emissions are ignored, so the list and the spinner keep their last values.
            viewItems?.observe(viewLifecycleOwner) { if (it != null) adapter.setItems(it) }
            loadingLive?.observe(viewLifecycleOwner) { if (it != null) { binding?.refreshLayout?.isRefreshing = it } }
        }
    }

    override fun onBindingCreated(binding: RefreshListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.refreshLayout.applyRefreshColors(activity)
        binding.refreshLayout.setOnRefreshListener { matchesViewModel.refresh() }

        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = WrappedLinearLayoutManager(context)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding {
        return RefreshListBinding.inflate(inflater, container, false)
    }

    companion object {
        private const val EXTRA_SPORT = "ResultsMatchesFragment_sport"
    }

    override fun reload() {
        // Scrolls to the top unless the adapter reports zero items. Without a binding, nothing
        // happens.
        binding?.recyclerView?.takeIf { it.adapter?.itemCount != 0 }?.smoothScrollToPosition(0)
    }

    override fun onValue(match: Match) {
        val viewModel = matchesViewModel
        // The same screen value tags both the analytics event and the navigation command.
        val screen = ResultsMatchesViewModel.resultsScreen
        viewModel.appReport.report(ClickMatchEvent(screen, match.toLightMatch(), null, null))
        // The match chain is built from the view model's current results data at the moment of the
        // tap.
        viewModel.postNavCommand(
            MatchNavCmd(match, match.id, screen, viewModel.resultsState.value.data.toMatchChain())
        )
    }

    override fun onNavAction(action: NavAction) {
        // The block clears the loading flag and then requests the results again, forced, using the
        // filter repository's current timestamp.
        handleNavAction(action, 4100, this) {
            matchesViewModel.apply {
                loadingState.postValue(false)
                loadResults(resultsMatchesFilterRepository.getTimestamp(), true)
            }
        }
    }
}
