/*
 * One-element list of navigation commands: a SelectPhotoNavCmd built from null and 1234.
 */
package com.welteza.app.model

import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SelectPhotoNavCmd

val selectPhotoModuleTestNavCmdList =
    listOf<NavCmd>(
        SelectPhotoNavCmd(null, 1234)
    )
