/*
 * Models each state of an APK download as a sealed hierarchy. Every state must report isLoading:
 * it is true for Running, Paused and Pending, and false for NotExist, Completed and Error. Callers
 * can therefore show a loading indicator without matching each case.
 */
package com.welteza.app.model

import java.io.File

sealed class ApkDownloadStatus {
    object NotExist : ApkDownloadStatus() {
        override val isLoading: Boolean = false
    }

    data class Completed(val file: File) : ApkDownloadStatus() {
        override val isLoading: Boolean = false
    }

    data class Running(val progress: Int) : ApkDownloadStatus() {
        override val isLoading: Boolean = true
    }

    /**
     * Paused still counts as loading and keeps a progress value.
     */
    data class Paused(val progress: Int) : ApkDownloadStatus() {
        override val isLoading: Boolean = true
    }

    object Pending : ApkDownloadStatus() {
        override val isLoading: Boolean = true
    }

    object Error : ApkDownloadStatus() {
        override val isLoading: Boolean = false
    }

    abstract val isLoading: Boolean
}
