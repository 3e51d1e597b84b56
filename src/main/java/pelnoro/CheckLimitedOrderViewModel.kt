package pelnoro

import app.contract.NavCmdPipeline
import app.uicore.BaseViewModel

/**
 * Exposes the pipeline so the dialog can navigate after dismissing.
 */
class CheckLimitedOrderViewModel(
    val navCmdPipeline: NavCmdPipeline
) : BaseViewModel()
