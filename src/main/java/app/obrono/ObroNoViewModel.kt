/*
 * Backs the form that edits the ObroNo stored in ApiSignStorage. The state is seeded from storage
 * and posted once at creation. submit validates the platform and secret fields only while the sign
 * is enabled. If that passes, it stores a new sign built from the field texts, resets apiScope and
 * posts a popup navigation command. If it fails, nothing is stored and no navigation happens.
 */
package app.obrono

import android.app.Application
import app.api.ApiScope
import com.welteza.app.bet.R
import app.form.validation.FocusAction
import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.livechat2.ApiSignStorage
import com.welteza.app.model.ApiSign
import com.welteza.app.model.ObroNo
import com.welteza.app.model.navCmd.PopupNavCmd
import app.uicore.BaseInputViewModel

class ObroNoViewModel(
        application: Application,
        inputModels: List<ValidatedInput2>,
        val apiScope: ApiScope,
        val obroNoStorage: ApiSignStorage,
) : BaseInputViewModel<BaseObroNoState>(application) {

    val signState = ObroNoState(
            inputModels = inputModels,
            obroNo = obroNoStorage.getApiSign()
    )
    /**
     * The same object as signState, so getState and the switch listener act on one shared state.
     */
    val exposedState: ObroNoState = signState

    override fun getState(): BaseObroNoState = exposedState

    init {
        // Property initializers run in declaration order before this block, so postState always
        // sees a built signState.
        postState()
    }

    fun submit() {
        val state = signState
        // a disabled sign is checked without any field ids
        if (validateIdsAndFocus(
                        if (!state.sign.isEnabled) emptyList() else {
                            listOf(
                                    R.id.platform_edit_text,
                                    R.id.secret_edit_text,
                            )
                        },
                        FocusAction.FOCUS_AND_SCROLL
                )) {
            // When the sign is disabled, no field was validated, yet the current field texts are
            // still saved alongside isEnabled = false.
            val sign = ObroNo(
                    apiSign = ApiSign(
                            secret = state.getTextById(R.id.secret_edit_text),
                            platform = state.getTextById(R.id.platform_edit_text)
                    ),
                    isEnabled = state.sign.isEnabled
            )
            obroNoStorage.setApiSign(sign)
            apiScope.reset()
            postNavCommand(PopupNavCmd)
        } else {
            return
        }
    }
}
