/*
 * Three download problem kinds: APK URL, directory, download manager.
 */
package com.welteza.app.model

enum class DownloadProblem {
    WITH_APK_URL,
    WITH_DIRECTORY,
    WITH_DOWNLOAD_MANAGER
}
