/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package app.ui.balance

import app.uicore.BaseViewModel

class PlaceholderViewModel : BaseViewModel() {
}
