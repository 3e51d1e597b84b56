/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package app.innerheader

import app.uicore.BaseViewModel

class VideoCannotWatchViewModel : BaseViewModel()
