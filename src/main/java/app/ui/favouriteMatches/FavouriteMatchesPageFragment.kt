/*
 * Shows the favourite matches as a scrolling list built from a view model that Koin resolves.
 * createBinding inflates a layout whose root is itself the RecyclerView. onBindingCreated attaches
 * the adapter and a layout manager to it. bindComponents passes each list the view model emits
 * into that adapter. The adapter belongs to the fragment rather than the view, so it is kept while
 * the view is recreated, and a lifecycle observer drops the view's reference to it.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui.favouriteMatches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import adapter.FlexibleItemAdapter
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import app.ui.binding.RecyclerPairBinding
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.disableOverScrollBelowApi31
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class FavouriteMatchesPageFragment : BaseFragment<RecyclerPairBinding>() {

    /**
     * Created once per fragment instance, so the same adapter is reattached to every new view.
     */
    private val adapter = FlexibleItemAdapter(this)

    /**
     * Lazily places the view model in this fragment's own ViewModelStore, so it outlives
     * configuration changes but is not shared with the activity. Koin builds it from the
     * fragment's scope.
     */
    private val viewModel: FavouriteMatchesLoadingViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this@FavouriteMatchesPageFragment }
        createViewModelLazy(
            FavouriteMatchesLoadingViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                // Factory resolving the view model within this fragment's scope
                KoinViewModelFactory(
                    FavouriteMatchesLoadingViewModel::class,
                    this@FavouriteMatchesPageFragment.getKoinScope()
                )
            }
        )
    }

    override fun getScreen(): Screen? {
        return null
    }

    /**
     * The layout root must be a RecyclerView, or the cast below throws. It is passed as both
     * binding arguments, so secondList, used later, is the root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPairBinding {
        val view = inflater.inflate(
            R.layout.fragment_favourite_matches_loading_page,
            container,
            false
        ) ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        return RecyclerPairBinding(recyclerView, recyclerView)
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    override fun bindComponents() {
        super.bindComponents()

        // Observing with the view lifecycle stops updates when the view is destroyed. Null lists
        // are skipped, and each non-null list is handed to setItems.
        viewModel.matchesLiveData?.observe(viewLifecycleOwner) { list ->
            list?.let {
                adapter.setItems(list)
            }
        }
    }

    override fun onBindingCreated(binding: RecyclerPairBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.secondList.apply {
            disableOverScrollBelowApi31()
            adapter = this@FavouriteMatchesPageFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@FavouriteMatchesPageFragment.context)
        }
        // Detach the adapter when this view is destroyed so the retained adapter no longer
        // references the old list view.
        val recyclerView = binding.secondList
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                recyclerView.adapter = null
            }
        })
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
