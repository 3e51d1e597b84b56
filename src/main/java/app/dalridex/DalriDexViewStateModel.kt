/*
 * Immutable snapshot of the loading flag, button model and public-official answer.
 */
package app.dalridex

import app.popup.LoadingButtonModel

data class DalriDexViewStateModel(val isLoading: Boolean, val buttonModel: LoadingButtonModel, val isPublicOfficialPerson: Boolean)
