/*
 * Immutable holder pairing enabled, loading and clickable flags with a LoadingButtonModel.
 */
package app.loadingbutton

import app.popup.LoadingButtonModel

class LoadingButtonFlags(val isEnabled: Boolean, val isLoading: Boolean, val isClickable: Boolean, val loadingButtonModel: LoadingButtonModel)
