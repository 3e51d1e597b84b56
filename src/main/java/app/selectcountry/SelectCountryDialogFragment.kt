/*
 * Bottom-sheet dialog that lets the user search a list of countries passed in its arguments, and
 * reports the chosen country to listeners. Koin builds the view model from those arguments. Typing
 * goes through SearchTextWatcher into the view model's query flow. The debounced view state comes
 * back, refills the adapter and writes the query back into the field. A choice goes to the host
 * activity and to each SelectCountryListener fragment found, and then the dialog closes. The
 * binding is built by hand from the layout and cast to SearchFieldBinding wherever its fields are
 * used.
 */
package app.selectcountry

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.FlexibleItemAdapter
import app.ui.binding.SearchFieldBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.fragmentsSequence
import app.util.getFragmentManager
import app.util.setEditTextWithCursorAtEnd
import app.util.setOnClickAction
import app.util.setVisibilityIfChanged
import com.welteza.app.bet.R
import com.welteza.app.model.CountryInfo
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import countrypicker.CountryInfoListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SelectCountryDialogFragment :
    BaseBottomSheetDialog<ViewBinding>(),
    CountryInfoListener {

    /**
     * Runs when a country row is picked. It collects the activity and the fragments yielded by
     * fragmentsSequence that implement SelectCountryListener. With no activity attached the list
     * stays empty, and the dialog still closes.
     */
    override fun onCountryInfoSelected(countryInfo: CountryInfo) {
        val activity = activity
        val listeners = ArrayList<SelectCountryListener>()
        if (activity != null) {
            if (activity is SelectCountryListener) {
                listeners.add(activity)
            }
            for (fragment in getFragmentManager(activity).fragmentsSequence()) {
                if (fragment is SelectCountryListener) {
                    listeners.add(fragment)
                }
            }
        }

        listeners.forEach {
            it.onCountrySelected(countryInfo)
        }

        // Allowing state loss stops the dismiss from throwing if the choice arrives after the host
        // has saved its state.
        dismissAllowingStateLoss()
    }


    private val searchAdapter = FlexibleItemAdapter(this)
    /**
     * Read lazily because arguments are only set after construction. Both branches throw if the
     * arguments or the "select_country_bundle" entry are missing.
     */
    private val bundleArgs by lazy {
        when {
            // The typed getter is only available from API 33
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arguments!!.getSerializable("select_country_bundle", SelectCountryBundle::class.java)!!
            }
            else -> arguments!!.getSerializable("select_country_bundle") as SelectCountryBundle
        }
    }
    /**
     * Creating the view model reads bundleArgs, so it must not be touched before the arguments are
     * set.
     */
    val viewModel: SelectCountryViewModel by viewModel {
        parametersOf(bundleArgs)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_select_country, container, false)

        // Every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val leftIcon = view.findViewById<AppCompatImageView>(R.id.clear_query_image_view)
            ?: missingView(R.id.clear_query_image_view)
        val rightIcon = view.findViewById<AppCompatImageView>(R.id.close_button)
            ?: missingView(R.id.close_button)
        @Suppress("UNUSED_VARIABLE") val divider = view.findViewById<View>(R.id.divider_view)
            ?: missingView(R.id.divider_view)
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        // The layout's root is cast directly, so a root that isn't a ConstraintLayout throws
        // ClassCastException.
        val root = view as ConstraintLayout
        @Suppress("UNUSED_VARIABLE") val searchBar = view.findViewById<ConstraintLayout>(R.id.search_bar)
            ?: missingView(R.id.search_bar)
        val searchField = view.findViewById<AppCompatEditText>(R.id.search_edit_text)
            ?: missingView(R.id.search_edit_text)
        @Suppress("UNUSED_VARIABLE") val searchIcon = view.findViewById<AppCompatImageView>(R.id.search_icon)
            ?: missingView(R.id.search_icon)
        @Suppress("UNUSED_VARIABLE") val titleTV = view.findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: missingView(R.id.title_text_view)

        // Only five of the views looked up go into the binding; the others are checked only to be
        // present.
        return SearchFieldBinding(
            root,
            leftIcon,
            rightIcon,
            list,
            searchField
        )
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // Each state replaces the adapter items and writes the debounced query back into the
        // field. If binding is null, only the list updates. Writing the query fires
        // SearchTextWatcher again, but MutableStateFlow ignores an equal value, so the loop stops
        // there.
        viewModel.viewState.observe(viewLifecycleOwner) { vs ->
            searchAdapter.updateItems(vs.items)

            (binding as SearchFieldBinding?)?.searchField.setEditTextWithCursorAtEnd(vs.query)
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as SearchFieldBinding

        binding.list.apply {
            adapter = searchAdapter
            layoutManager = WrappedLinearLayoutManager(this@SelectCountryDialogFragment.context)
        }

        binding.rightIcon.setOnClickAction {
            dismissAllowingStateLoss()
        }

        // Sets the clear icon for text already in the field, since the watcher only reacts to
        // later edits.
        val query = binding.searchField.text?.toString().orEmpty()

        binding.leftIcon.setVisibilityIfChanged(
            when {
                query.isNotEmpty() -> View.VISIBLE
                else -> View.INVISIBLE
            }
        )

        binding.searchField.addTextChangedListener(SearchTextWatcher(binding, this))
        // Clearing goes through the field, so the watcher then hides the icon and sends an empty
        // query.
        binding.leftIcon.setOnClickAction {
            binding.searchField.setEditTextWithCursorAtEnd("")
        }

    }
}
