/*
 * View model for the third registration step, holding the form items, the bundle used for sign-up,
 * the repository and the error mapper. On creation it posts the initial state and focuses the
 * password field. After that, setPasswordCoroutine drives it.
 */
package app.nav.regnewstep3

import android.app.Application
import app.error.NetworkErrorMapper
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.repository.impl.AuthNewFlowRepositoryImpl
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.RegNewStep3Bundle

class RegNewStep3ViewModel(
    application: Application,
    inputModels: List<ValidatedInput2>,
    val bundle: RegNewStep3Bundle,
    val repository: AuthNewFlowRepositoryImpl,
    val errorMessageHandler: NetworkErrorMapper
) : BaseInputViewModel<RegNewStep3ItemsBase>(application) {

    /**
     * This returns the same instance as getState, typed as RegNewStep3Items so that isLoading can
     * be reached.
     */
    val contentItems: RegNewStep3Items get() = items

    private val items = RegNewStep3Items(inputModels)

    override fun getState(): RegNewStep3ItemsBase = items

    /**
     * This block runs after items is assigned, because property initializers and init blocks run
     * in declaration order.
     */
    init {
        postState()
        focusAfterDelay(R.id.password_edit_text)
    }
}
