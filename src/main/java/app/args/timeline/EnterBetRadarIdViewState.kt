/*
 * Form-state base type that the bet radar id dialog and view model use.
 */
package app.args.timeline

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class EnterBetRadarIdViewState(
    inputModels: List<ValidatedInput2>
) : FormState(inputModels)
