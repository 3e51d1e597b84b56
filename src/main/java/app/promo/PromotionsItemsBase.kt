/*
 * Form state base that adds an apply-enabled check and an apply button model for subclasses to
 * build.
 */
package app.promo

import app.form.validation.FormState
import app.form.validation.ValidatedInput2
import app.popup.LoadingButtonModel

abstract class PromotionsItemsBase(
    inputModels: List<ValidatedInput2>
) : FormState(
    inputModels
) {
    abstract fun isApplyEnabled(): Boolean
    abstract fun buildState(): LoadingButtonModel
}
