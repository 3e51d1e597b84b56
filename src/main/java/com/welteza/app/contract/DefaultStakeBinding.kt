package com.welteza.app.contract

import app.contract.AppCoroutineScope
import app.impl.LoggerImpl
import com.welteza.app.model.navCmd.ShareFileNavCmd
import com.welteza.app.model.navCmd.ToastNavCmd
import kotlinx.coroutines.delay as wait

/**
 * Shares the global log (the file logger's bundle) after the given delay; an empty log shows a
 * toast instead. Failures are swallowed, as the events log's share is.
 */
suspend fun DefaultStakeBinding(delay: Long, controller: AppCoroutineScope) {
    wait(delay)
    runCatching {
        val fileBundle = (controller.logger as? LoggerImpl)?.getFileBundle()
        controller.navCmdPipeline.navigate(
            if (fileBundle != null) ShareFileNavCmd(fileBundle = fileBundle) else ToastNavCmd("Can't share empty file")
        )
    }
}
