/*
 * Shows a bottom sheet that lists the details of a server bonus taken from the fragment arguments.
 * The Koin view model is built with that bonus, and its description LiveData fills the list
 * adapter. Binding setup wires the close icon, the adapter and a wrapped linear layout manager,
 * and the sheet is forced fully expanded once it exists. List items route navigation commands back
 * here, where they run against this dialog.
 */
package ui.bonusinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.Bonus
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.ListWithIconBinding
import adapter.FlexibleItemAdapter
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.uicore.BaseBottomSheetDialog
import app.util.setOnClickAction

class BonusInfoDialog : BaseBottomSheetDialog<ListWithIconBinding>(), NavCmdEvents {

    @get:JvmName("viewModelLazy")
    private val viewModel: BonusInfoViewModel by viewModel {
        // A missing "server_bonus" argument or one of another type becomes null, which the view
        // model accepts.
        parametersOf(arguments?.getSerializable("server_bonus") as? Bonus.ServerBonus)
    }
    /**
     * The dialog passes itself as the NavCmdEvents receiver, so commands from list items reach
     * navigate below.
     */
    private val adapter = FlexibleItemAdapter(this)

    override fun getViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) = ListWithIconBinding.inflate(inflater, parent, false)

    override fun subscribeObservers(): Unit = with(viewModel) {
        super.subscribeObservers()
        // A null list is skipped, so the adapter keeps the items it showed last.
        description?.observe(viewLifecycleOwner) { it?.let(adapter::setItems) }
    }

    override fun onBindingCreated(binding: ListWithIconBinding, savedInstanceState: Bundle?) {
        with(binding) {
            iconImage.setOnClickAction { dismissAllowingStateLoss() }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        }
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        super.onBottomSheetViewCreated(bottomSheetView, bottomSheetBehavior)
        // This is set after super, so it overrides any state the base class applied.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun navigate(from: String?, navCmd: NavCmd) {
        // The from argument is ignored, and every command runs against this dialog.
        navCmd.execute(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
