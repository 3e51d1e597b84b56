/*
 * Abstract form state for the proxy URL dialog, built from its input models.
 */
package app.nav.settingsproxy

import app.form.validation.FormState
import app.form.validation.ValidatedInput2

abstract class ProxyUrlViewState(inputModels: List<ValidatedInput2>) : FormState(inputModels)
