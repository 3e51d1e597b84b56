/*
 * Shows a bottom sheet listing contact-type options and passes the chosen one to interested
 * screens. The current ContactType comes from the "selected_contact_type" argument and goes into
 * the Koin-built view model. The view model's options LiveData fills a FlexibleItemAdapter, which
 * is given this dialog as its Consumer. When accept receives a ContactType, it notifies every
 * selection listener it finds and then closes the sheet. createBinding must return a
 * RecyclerImageBinding, because onBindingCreated casts to that type before it wires up the list
 * and the close button.
 */
package contacttype

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.ContactType
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.getFragmentManager
import app.util.setOnClickAction
import adapter.FlexibleItemAdapter
import callbacks2.Consumer
import app.ui.binding.RecyclerImageBinding
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContactTypeDialog : BaseBottomSheetDialog<ViewBinding>(), Consumer {

    /**
     * The argument is read lazily on first use. The cast is to a non-null type, so it throws if
     * the argument is missing or holds some other type.
     */
    private val contactType by lazy { arguments?.getSerializable("selected_contact_type") as ContactType }

    /**
     * parametersOf passes the selected type to the view model's constructor, which forces the lazy
     * argument read above.
     */
    private val viewModel by viewModel<ContactTypeViewModel> { parametersOf(contactType) }
    val adapter: FlexibleItemAdapter = FlexibleItemAdapter(this)

    override fun accept(param: Any?) {
        // Any other kind of parameter is ignored, and the dialog stays open.
        val contactType = param as? ContactType ?: return

        // Listeners are the host activity, its top-level fragments and the fragments inside nav hosts.
        val hostActivity = activity
        val listeners = ArrayList<ContactTypeSelectionListener>()
        if (hostActivity != null) {
            if (hostActivity is ContactTypeSelectionListener) {
                listeners.add(hostActivity)
            }
            // Only the fragments at this manager's top level are searched, plus one level inside
            // each NavHostFragment; deeper nesting is not searched.
            val fragments = getFragmentManager(hostActivity)?.fragments
            if (fragments != null) {
                for (fragment in fragments) {
                    // A nav host's children are added before the host itself, so a host that is
                    // also a listener is called after its children.
                    if (fragment is NavHostFragment) {
                        for (childFragment in fragment.childFragmentManager.fragments) {
                            if (childFragment is ContactTypeSelectionListener) {
                                listeners.add(childFragment)
                            }
                        }
                    }
                    if (fragment is ContactTypeSelectionListener) {
                        listeners.add(fragment)
                    }
                }
            }
        }
        // Listeners are called in the order they were collected: the activity first, then each
        // top-level fragment's nav children, then that fragment.
        listeners.forEach {
            it.selectContactType(contactType)
        }
        // The state-loss variant lets the dialog close even after the host's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_select_contact_type, container, false)
        // Every required child view must be present, otherwise the missing id is reported.
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.list
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            if (list != null) {
                val root = view as ConstraintLayout
                // The title and divider views are only checked to exist; the binding keeps just
                // the close button, the root and the list.
                if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                    if (ViewBindings.findChildViewById<View>(view, R.id.top_divider_view) != null) {
                        return RecyclerImageBinding(closeButton, root, list)
                    }
                    missingId = R.id.top_divider_view
                } else {
                    missingId = R.id.title_text_view
                }
            }
        }
        // For example, if the list view is missing, missingId is still R.id.list, and the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // A null list is skipped, so the adapter keeps the items it already has.
        viewModel.options.observe(viewLifecycleOwner) { optionsList ->
            optionsList?.let { adapter.updateItems(it) }
        }
    }

    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // This cast throws a ClassCastException unless createBinding produced a
        // RecyclerImageBinding.
        viewBinding as RecyclerImageBinding

        viewBinding.recyclerView.apply {
            // The this@ qualifier is needed because inside apply the receiver is the RecyclerView,
            // which has its own context and adapter.
            layoutManager = WrappedLinearLayoutManager(this@ContactTypeDialog.context)
            adapter = this@ContactTypeDialog.adapter
        }

        viewBinding.iconView.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        with(bottomSheetView) {
            setBackgroundColor(Color.TRANSPARENT)
        }

        with(bottomSheetBehavior) {
            // The sheet opens fully expanded instead of at its collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
        }

    }
}
