/*
 * Concrete form state built from the dialog's validated inputs.
 */
package app.args.timeline

import app.form.validation.ValidatedInput2

class EnterBetRadarIdState(inputModels: List<ValidatedInput2>) : EnterBetRadarIdViewState(inputModels)
