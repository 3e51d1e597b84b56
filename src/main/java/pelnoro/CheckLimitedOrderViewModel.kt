/*
 * Only exposes the injected navigation pipeline for the dialog to navigate with.
 */
package pelnoro

import app.impl.NavCmdPipeline
import app.uicore.BaseViewModel

class CheckLimitedOrderViewModel(
    val navCmdPipeline: NavCmdPipeline
) : BaseViewModel()
