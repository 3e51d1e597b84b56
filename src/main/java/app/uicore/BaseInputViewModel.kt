/*
 * Holds the form state returned by getState and publishes it through stateLiveData. Focus requests
 * go out through focusEvents as (FocusAction, field type) pairs. The validation helpers check the
 * state; on failure they post it so errors render, then post focus to the first error id. The
 * error helpers write an errorMessage into the matching model before posting. The fragment bases
 * observe both streams and call setFieldValue from their text listeners.
 */
package app.uicore

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.util.AndroidUtils
import com.welteza.app.bet.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base view model for input tasks: field validation, error focusing and state updates
 */
abstract class BaseInputViewModel<T : FormState>(
    private val application: Application
) : BaseViewModel() {

    //-----------------------------------------------------------------------------
    // protected abstract functions
    //-----------------------------------------------------------------------------

    /**
     * All state that available for business task
     */
    protected abstract fun getState(): T

    //-----------------------------------------------------------------------------
    // public  functions
    //-----------------------------------------------------------------------------

    open fun setFieldValue(id: Int, value: String): Boolean {
        // The state is reposted only when isValidById returns true, so observers hear nothing for
        // invalid input.
        val result = this.getState().isValidById(id, value)
        if (result) {
            this.postState()
        }
        return result
    }

    //-----------------------------------------------------------------------------
    // validation  functions
    //-----------------------------------------------------------------------------

    open fun validateAndFocus(focusStrategy: FocusAction = FocusAction.FOCUS_AND_SCROLL): Boolean {
        if (!this.getState().isValid()) {
            // With no first error id nothing is posted, yet false is still returned.
            this.getState().getFirstErrorId()?.let {
                this.postState()
                postFocus(it, focusStrategy)
            }
            return false
        }
        return true
    }

    /** Validates the form, focusing and scrolling to the first error; true when it is valid. */
    fun focusAndScroll(): Boolean = validateAndFocus(FocusAction.FOCUS_AND_SCROLL)

    /**
     * Validity comes from isValidExcept with the given ids; the focus target is the state's first
     * error id.
     */
    fun validateIdsAndFocus(editTextIds: List<Int>, focusStrategy: FocusAction): Boolean {
        if (!this.getState().isValidExcept(editTextIds)) {
            this.getState().getFirstErrorId()?.let {
                this.postState()
                postFocus(it, focusStrategy)
            }
            return false
        }
        return true
    }

    fun validateIdsAndFocusAll(editTextIds: List<Int>): Boolean {
        val focusAction = FocusAction.FOCUS
        val s = this.getState()
        // Only models whose type is in the list are validated. With ids [3, 5], a failing model 7
        // is ignored, but if 5 fails, focus goes to getFirstErrorId, which may name any field.
        if (s.models.any { it.type in editTextIds && !it.validate() }) {
            s.getFirstErrorId()?.let {
                this.postState()
                postFocus(it, focusAction)
            }
            return false
        }
        return true
    }

    //-----------------------------------------------------------------------------
    // protected  functions
    //-----------------------------------------------------------------------------

    suspend fun showErrorAsync(@StringRes message: Int, fieldId: Int) {
        showErrorThenFocusAsync(AndroidUtils.getStringOrEmpty(application, message), fieldId)
    }

    suspend fun showErrorThenFocusAsync(message: String, id: Int) {
        // An id with no model still posts state and focus.
        getState().models.find { it.type == id }?.errorMessage = message
        postState()
        // postValue delivers later on the main thread, so the pause gives the error time to render
        // before focus moves.
        delay(200)
        postFocus(id, FocusAction.FOCUS)
    }

    protected fun showRepeatPasswordError(fieldId: Int) {
        // Unlike showErrorThenFocusAsync, this posts focus with no delay.
        getState().models.find { it.type == fieldId }?.errorMessage = AndroidUtils.getStringOrEmpty(application, R.string.validation_repeat_password_not_match)
        postState()
        postFocus(fieldId, FocusAction.FOCUS)
    }

    fun postState() {
        // Callable from any thread; the same state object is posted each time, and posts made
        // before delivery collapse to the latest.
        stateLiveData.postValue(getState())
    }

    fun postFocus(id: Int, focusStrategy: FocusAction) {
        focusEvents.postValue(Pair(focusStrategy, id))
    }

    //-----------------------------------------------------------------------------
    // fields
    //-----------------------------------------------------------------------------

    protected val focusEvents: SingleLiveEvent<Pair<FocusAction, Int>> = SingleLiveEvent()

    /**
     * The same object as focusEvents, exposed for observers outside subclasses.
     */
    val focusEventsLive: SingleLiveEvent<Pair<FocusAction, Int>> = focusEvents

    //-----------------------------------------------------------------------------
    val stateLiveData: MutableLiveData<T> = MutableLiveData()
    //-----------------------------------------------------------------------------

    fun focusAfterDelay(
        id: Int,
        delay: Long = 200L,
        focusStrategy: FocusAction = FocusAction.FOCUS
    ) {
        // Runs in a coroutine so the caller does not wait; with the defaults, the field gets FOCUS
        // after 200 ms.
        launch {
            delay(delay)
            postFocus(id, focusStrategy)
        }
    }

}

/** The call form that the forms' handlers use: validates view's form and focuses its first error. */
fun focusAndScroll(view: BaseInputViewModel<*>): Boolean = view.focusAndScroll()
