/*
 * Form state that holds a replaceable ObroNo sign. On construction it validates the secret and
 * platform inputs against the values in that sign. Enablement is read from the current sign, not
 * from the inputs.
 */
package app.obrono

import com.welteza.app.bet.R
import app.form.validation.ValidatedInput2
import com.welteza.app.model.ObroNo

class ObroNoState(
    inputModels: List<ValidatedInput2>,
    obroNo: ObroNo,
) : BaseObroNoState(
    inputModels = inputModels
) {

    var sign: ObroNo = obroNo

    init {
        isValidById(R.id.secret_edit_text, obroNo.apiSign.secret)
        isValidById(R.id.platform_edit_text, sign.apiSign.platform)
    }

    override fun isSignEnabled(): Boolean = sign.isEnabled
}
