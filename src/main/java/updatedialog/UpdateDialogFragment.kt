/*
 * Dialog that lists update description blocks above "not now" and "update" buttons. In
 * onBindingCreated, blocks marked ONLY_UPDATE_DIALOG are taken from UpdateBlockProvider and sent
 * to the adapter. The list and its shadows are hidden when there are none. "Update" hands off to
 * the view model's processUpdate, and "not now" just dismisses. The style is set in onCreate, and
 * margins are applied to the root view in onViewCreated.
 */
package updatedialog

import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.ui.balance.UpdateViewModel
import app.ui.binding.DialogUpdateBinding
import app.uicore.BaseDialogFragment
import app.update3.UpdateBlockProvider
import app.util.disableOverScrollBelowApi31
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateDescription
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UpdateDialogFragment : BaseDialogFragment<DialogUpdateBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(inflater, container, false)
    }

    /**
     * The view model is created with Screen.UPDATE_DIALOG as its parameter.
     */
    override val viewModel: UpdateViewModel by viewModel<UpdateViewModel> { parametersOf(Screen.UPDATE_DIALOG) }

    /**
     * Height wraps the content, while dialogWidth below fills the parent.
     */
    override val dialogHeight: Int get() {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override val dialogWidth: Int get() {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Created with the fragment and attached to the list in onBindingCreated.
     */
    private val adapter = FlexibleItemAdapter(null)

    private val updateBlockProvider: UpdateBlockProvider by inject()

    override fun onBindingCreated(binding: DialogUpdateBinding, savedInstanceState: Bundle?) {
        binding.contentRecyclerView.run {
            disableOverScrollBelowApi31()
            // The qualifier is needed because inside run a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@UpdateDialogFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@UpdateDialogFragment.context)
        }

        val items = updateBlockProvider.getBlocks(UpdateDescription.ShowIn.ONLY_UPDATE_DIALOG)
        adapter.submitList(items as List<FlexibleItem>)

        // All three views share one condition, so with no blocks only the buttons remain visible.
        binding.contentRecyclerView.setVisibleOrGone(items.isNotEmpty())
        binding.contentTopShadowView.setVisibleOrGone(items.isNotEmpty())
        binding.contentBottomShadowView.setVisibleOrGone(items.isNotEmpty())

        binding.notNowButton.setOnClickAction {
            // Dismisses even after the state has been saved, instead of throwing.
            dismissAllowingStateLoss()
        }
        binding.updateButton.setOnClickAction {
            viewModel.processUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is created, because setStyle has no effect after
        // that.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            val vMargin = resources.getDimensionPixelSize(R.dimen.updateDialogVerticalMargin)
            val hMargin = resources.getDimensionPixelSize(R.dimen.updateDialogHorizontalMargin)
            // Horizontal margin goes on the left and right, vertical margin on the top and bottom.
            lp.setMargins(hMargin, vMargin, hMargin, vMargin)
        }
    }
}
