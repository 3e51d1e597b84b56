/*
 * Downloads an APK through the system DownloadManager and publishes its progress. startDownload
 * checks the configured URL, enqueues a request into an app-specific external directory, and
 * stores the download id and file name in SharedPreferences. getDownloadStatus reads those keys
 * back, queries DownloadManager, maps the row to an ApkDownloadStatus, and clears the keys when
 * nothing usable remains. A one-second polling coroutine refreshes statusState while a download is
 * active; startDownload starts it, and so does init when a pending, paused or running download is
 * found, while a broadcast receiver stops it on completion. Failures before enqueueing are posted
 * once through problemLiveData instead of being thrown.
 */
package com.welteza.app.other

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import com.welteza.app.bet.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.DownloadProblem
import app.config.ApiSettings
import app.contract.AppLogger
import contract.ReceiverCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import math.MathUtils
import app.uicore.SingleEventLiveData
import app.util.AndroidUtils
import java.io.File
import kotlin.coroutines.CoroutineContext

class ApkDownloadController(
    private val logger: AppLogger,
    val context: Context,
    private val preferences: SharedPreferences,
    private val remoteSettingsGetter: ApiSettings,
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later polling jobs can
     * still launch; the Default dispatcher keeps DownloadManager queries off the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    /**
     * Read once at construction; getDownloadStatus compares it with the stored name to drop
     * downloads made under an earlier name.
     */
    private val apkFileName: String = remoteSettingsGetter.trackingConfig.apkFileName
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Each DownloadProblem posted here tells observers why startDownload stopped before
     * enqueueing.
     */
    private val problemLiveData = SingleEventLiveData<DownloadProblem>()
    val problemLiveDataView: SingleEventLiveData<DownloadProblem> = problemLiveData

    /**
     * Property initialisers run in order, so this first status check relies on apkFileName and
     * downloadManager being declared above it. It may already delete a stale file and clear the
     * stored keys during construction.
     */
    val statusState = MutableStateFlow(getDownloadStatus())
    /**
     * The same flow object as statusState, not a read-only view.
     */
    val status: MutableStateFlow<ApkDownloadStatus> = statusState
    private var downloadJob: Job? = null

    fun startDownload() {
        val context = context
        val apkFileName = apkFileName

        // Null, blank or non-http(s) URLs stop here with WITH_APK_URL.
        val apkUrl = remoteSettingsGetter.trackingConfig.latestApkUrl?.takeIf {
            it.isNotBlank() && URLUtil.isNetworkUrl(it)
        } ?: run {
            problemLiveData.postValue(DownloadProblem.WITH_APK_URL)
            return
        }

        // Any throwable from parsing or from setting the public-directory destination maps to
        // WITH_DIRECTORY.
        val request =  runCatching {
            DownloadManager.Request(Uri.parse(apkUrl)).apply {
                setTitle(AndroidUtils.getStringOrEmpty(context, R.string.apk_file_download_title))
                setDescription(AndroidUtils.getStringOrEmpty(context, R.string.downloading_update))
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName)
            }
        }.getOrElse {
            it.printStackTrace()
            problemLiveData.postValue(DownloadProblem.WITH_DIRECTORY)
            return
        }

        // The destination set above is replaced below by setDestinationUri with this app-specific
        // file, which is the path that getDownloadStatus later checks.
        val apkFile = getApkFile(apkFileName)
        if (apkFile == null) {
            problemLiveData.postValue(DownloadProblem.WITH_DIRECTORY)
            return
        }

        // Removes a leftover file of the same name so the path holds only the new download.
        if (apkFile.exists()) {
            apkFile.delete()
        }

        request.setDestinationUri(Uri.fromFile(apkFile))
        request.setMimeType("application/vnd.android.package-archive")

        // The returned id is what both the receiver and queryDownloadStatus match against; a
        // thrown error maps to WITH_DOWNLOAD_MANAGER.
        val downloadId = runCatching {
            downloadManager.enqueue(request)
        }.getOrElse {
            it.printStackTrace()
            problemLiveData.postValue(DownloadProblem.WITH_DOWNLOAD_MANAGER)
            return
        }

        // These two keys are the only link between this call and later status checks; apply
        // updates the in-memory values at once and writes to disk in the background.
        preferences.edit()
            .putLong("DownloadBundle_downloadIdKey", downloadId)
            .putString("DownloadBundle_fileNameKey", apkFileName)
            .apply()

        // Cancels any earlier poller so only one loop writes statusState.
        downloadJob?.cancel()
        downloadJob = null
        // Refreshes the download status while the download is in progress
        downloadJob = launch {
            // The loop keeps running after Completed or Error; it ends only when the receiver, a
            // later start, or scope cancellation stops it.
            while (isActive) {
                statusState.value = getDownloadStatus()
                delay(1000L)
            }
        }
    }

    /**
     * Declared before init, so it already exists when init registers it.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra gives 0 and a missing stored key gives -1, so these never match each
            // other and completions of unrelated downloads are ignored.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)

            val downloadIdByKey = preferences.getLong("DownloadBundle_downloadIdKey", -1L)
            if (downloadId != downloadIdByKey) return

            // Stops polling and takes one last reading, since the completion broadcast can mean
            // success or failure.
            downloadJob?.cancel()
            downloadJob = null
            statusState.value = getDownloadStatus()
        }
    }

    init {
        // Resumes polling when the persisted download is still active, for example when a new
        // instance starts while a download is under way.
        when (statusState.value) {
            is ApkDownloadStatus.Paused,
            is ApkDownloadStatus.Pending,
            is ApkDownloadStatus.Running -> {
                downloadJob?.cancel()
                downloadJob = null
                // Refreshes the download status while the download is in progress
                downloadJob = launch {
                    while (isActive) {
                        statusState.value = getDownloadStatus()
                        delay(1000L)
                    }
                }
            }
            is ApkDownloadStatus.Error,
            is ApkDownloadStatus.NotExist,
            is ApkDownloadStatus.Completed -> {
                downloadJob?.cancel()
                downloadJob = null
            }
        }

        // On API 33 and above registration goes through ReceiverCompat; older versions register
        // directly on the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(context, downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        } else {
            context.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    /**
     * Has the same side effects as the internal check: it may delete a stale file and clear the
     * stored keys.
     */
    fun computeStatus(): ApkDownloadStatus = getDownloadStatus()

    private fun getDownloadStatus(): ApkDownloadStatus {
        val fileName = preferences.getString("DownloadBundle_fileNameKey", null)
        val newFileName = apkFileName
        // The file-name check comes before any query. Example: stored old.apk, configured new.apk
        // → old.apk is deleted, the keys are cleared, and NotExist is returned. It is also taken
        // on a first run, when the stored name is null.
        if (newFileName != fileName) {
            if (fileName != null) {
                val apkFile = getApkFile(fileName)
                if (apkFile?.exists() == true) {
                    apkFile.delete()
                }
            }
            clearDownloadKeys()
            return ApkDownloadStatus.NotExist
        }

        val downloadId = preferences.getLong("DownloadBundle_downloadIdKey", -1L)
        val status = if (downloadId == -1L) {
            ApkDownloadStatus.NotExist
        } else {
            queryDownloadStatus(downloadId, fileName = newFileName)
        }

        // NotExist also covers an id that DownloadManager no longer knows, so the stale id is
        // dropped.
        if (status == ApkDownloadStatus.NotExist) {
            clearDownloadKeys()
        }

        // A successful row whose file is gone from disk becomes NotExist; if the directory cannot
        // be resolved, apkFile is null and Completed is kept.
        val apkFile = getApkFile(newFileName)
        if (status is ApkDownloadStatus.Completed && apkFile?.exists() == false) {
            clearDownloadKeys()
            return ApkDownloadStatus.NotExist
        }

        return status
    }

    private fun queryDownloadStatus(downloadId: Long, fileName: String): ApkDownloadStatus {
        // Filtering by a single id yields at most one row.
        val query = DownloadManager.Query().setFilterById(downloadId, downloadId)

        // A thrown query, a null cursor or an empty cursor are all treated as no download.
        val cursor = runCatching {
            downloadManager.query(query)
        }.getOrElse {
            return ApkDownloadStatus.NotExist
        }

        if (cursor == null) {
            return ApkDownloadStatus.NotExist
        }

        if (!cursor.moveToFirst()) {
            cursor.close()
            return ApkDownloadStatus.NotExist
        }

        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))

        // Reads the current cursor row, so it must run before cursor.close(). Example: 3,000,000
        // of 12,000,000 bytes gives 25.0; while the total is still unknown (-1) it returns 0.0.
        fun getProgressPercent(): Double {
            val columnIndexTotalBytes = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val columnIndexDownloadedBytes = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

            val totalBytes = cursor.getInt(columnIndexTotalBytes)
            val downloadedBytes = cursor.getInt(columnIndexDownloadedBytes)

            if (totalBytes == -1) {
                return 0.0
            }
            return (downloadedBytes * 100.0) / totalBytes
        }

        when (status) {
            DownloadManager.STATUS_PENDING -> {
                cursor.close()
                return ApkDownloadStatus.Pending
            }
            DownloadManager.STATUS_PAUSED -> {
                // A pause with reason PAUSED_UNKNOWN is reported as Error; other pause reasons,
                // such as waiting for network or retrying, report Paused with progress.
                if (reason == DownloadManager.PAUSED_UNKNOWN) {
                    cursor.close()
                    return ApkDownloadStatus.Error
                }
                val progressPercent = getProgressPercent()
                cursor.close()
                return ApkDownloadStatus.Paused(MathUtils.round(progressPercent))
            }
            DownloadManager.STATUS_RUNNING -> {
                val progressPercent = getProgressPercent()
                cursor.close()
                return ApkDownloadStatus.Running(MathUtils.round(progressPercent))
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                cursor.close()
                // Completed carries the app-specific file path rather than any path
                // DownloadManager stores, and becomes NotExist if that directory cannot be
                // resolved.
                val file = getApkFile(fileName) ?: return ApkDownloadStatus.NotExist
                return ApkDownloadStatus.Completed(file)
            }
            else -> {
                cursor.close()
                return ApkDownloadStatus.Error
            }
        }
    }

    // Falls back through several app-specific external directories
    private fun getApkFile(apkFileName: String) = runCatching {
        // The first non-null directory wins; if that one is not an existing directory the result
        // is null rather than trying the next one.
        val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
            ?: context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            ?: context.getExternalFilesDir(null)
        if (downloadsDir?.isDirectory == true) {
            File(downloadsDir, apkFileName)
        } else {
            null
        }
    }.onFailure {
        logger.log(it)
    }.getOrNull()

    /**
     * Removes both keys in one edit so one is never left without the other.
     */
    private fun clearDownloadKeys() {
        preferences.edit()
            .remove("DownloadBundle_downloadIdKey")
            .remove("DownloadBundle_fileNameKey")
            .apply()
    }
}
