/*
 * Base for full-screen form fragments on BaseFragment that mirrors a view model's form state into
 * field wrappers. onBindingCreated builds the wrappers for each binding, and bindComponents
 * observes state and focus events on the view lifecycle. Each state emission applies every field's
 * matching model and hands the change total to onFieldsChanged. FieldTextSetter listeners and
 * onBindingReady are set up once, before the first of those calls. setFieldsEnabled and
 * onFocusRequested act only on the current binding's fields.
 */
package app.uicore

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.form.validation.FormState
import app.form.validation.ValidatedInput
import app.form.validation.ValidatedInput2
import app.form.validation.FocusAction
import app.util.booleanToInt

abstract class BaseInputFragmentV2<VB : ViewBinding, VM : FormState>
    : BaseFragment<VB>() {

    /**
     * False until the first state emission for the current binding has been applied.
     */
    private var initialized = false
    private var fieldStates: List<ValidatedInput> = listOf()

    protected var fieldIds: List<ValidatedInput2> = listOf()

    //-----------------------------------------------------------------------------
    // Public abstract functions
    //-----------------------------------------------------------------------------

    /**
     * [createViewModel] allows you to provide instance of [BaseInputViewModel] for current
     * business task
     */
    abstract fun createViewModel(): BaseInputViewModel<VM>

    /**
     * Called once per binding; its order sets the order in which states are applied and listeners
     * added.
     */
    abstract fun createFieldStates(binding: VB): List<ValidatedInput>

    /**
     * you have to implement this method and provide [BaseInputFragmentV2] instance Scroll view interface
     */
    abstract fun getScrollView(): NestedScrollView?

    /**
     * [onFieldsChanged] used for update [VB] fields state after [VM] changes
     */
    abstract fun onFieldsChanged(binding: VB, state: VM, countOnChanges: Int)

    /**
     * [onBindingReady] used for subscribe on fields events.
     *
     * It called only once per binding - before first [onFieldsChanged] call.
     */
    open fun onBindingReady(binding: VB) {
    }

    //-----------------------------------------------------------------------------
    // Implemented functions
    //-----------------------------------------------------------------------------

    final override fun getRootComponent(): BaseViewModel {
        return createViewModel()
    }

    /**
     * Open, and overridden by the drawer base, so an override must call super to clear the fields
     * and flag.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.initialized = false
        this.fieldIds = listOf()
        this.fieldStates = listOf()
    }

    override fun bindComponents() {
        super.bindComponents()
        // Both observers use the instance this call returns, scoped to viewLifecycleOwner.
        val viewModel = createViewModel()

        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                var countOnChanges: Int = INDEX_NONE
                // Emissions after the binding is cleared are ignored.
                val currentBinding = binding ?: return@observe

                fieldStates.forEach { field ->
                    val activeFieldState = state.models.find { it.type == field.state.type }
                    val onChanged: Boolean = field.applyState(activeFieldState)
                    countOnChanges += onChanged.booleanToInt()
                }
                //all updates are finished
                if (!initialized) {
                    // Setting up FieldTextSetter after applying the first state keeps those
                    // initial values from being sent back through setFieldValue. The flag prevents
                    // duplicate listeners.
                    initialized = true
                    val inputViewModel = createViewModel()
                    fieldStates.forEach {
                        it.widget.addTextListener(FieldTextSetter(inputViewModel, it))
                    }
                    onBindingReady(currentBinding)
                }
                // Called on every emission, with the number of fields whose applyState reported a
                // change.
                onFieldsChanged(currentBinding, state, countOnChanges)
            }
        }
        viewModel.focusEventsLive.observe(viewLifecycleOwner) { eventInfo ->
            if (eventInfo != null) {
                val focusStrategy: FocusAction = eventInfo.first
                val activeType: Int = eventInfo.second
                onFocusRequested(activeType, focusStrategy)
            }
        }
    }

    override fun onBindingCreated(binding: VB, savedInstanceState: Bundle?) {
        // super runs first, then the wrappers are rebuilt for the new views.
        super.onBindingCreated(binding, savedInstanceState)
        this.initialized = false
        this.fieldStates = this.createFieldStates(binding)
        this.fieldIds = this.fieldStates.map { it.state }
    }

    //-----------------------------------------------------------------------------
    // public  functions
    //-----------------------------------------------------------------------------

    fun onFocusRequested(field_id: Int, focusStrategy: FocusAction) {
        // Types with no matching field are ignored.
        fieldStates.find { it.state.type == field_id }?.let {
            val scrollView: NestedScrollView? = getScrollView()
            it.widget.focus(it.required, scrollView, focusStrategy)
        }
    }

    //-----------------------------------------------------------------------------
    // protected  functions
    //-----------------------------------------------------------------------------

    protected fun setFieldsEnabled(enabled: Boolean) {
        // Acts on nothing when called outside a live binding, since fieldStates is then empty.
        fieldStates.forEach {
            it.widget.setEnabled(enabled)
        }
    }

    //-----------------------------------------------------------------------------
    // companion
    //-----------------------------------------------------------------------------

    companion object {
        private const val INDEX_NONE: Int = 0
    }

}
