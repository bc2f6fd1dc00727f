/*
 * Downloads a file through the platform DownloadManager as a WorkManager job. A caller gets a
 * one-time request from buildWorkerParameters, which packs the title, description, link and
 * filename into the worker's input Data under the private keys. When WorkManager runs doWork, it
 * reads those values back, turns them into a DownloadManager.Request through the request lambda
 * and enqueues it. The job reports success once the download is queued, not when the transfer
 * ends. The system download manager then carries out the transfer and posts the completion
 * notification.
 */
package com.melvonor.document.presentation.downloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.widget.Toast
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melvonor.document.R

internal class FileDownloaderService(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    companion object {
        private const val TAG = "FileDownloader"
        private const val FILE_DOWNLOADER_TITLE = "FILE_DOWNLOADER_TITLE"
        private const val FILE_DOWNLOADER_DESCRIPTION = "FILE_DOWNLOADER_DESCRIPTION"
        private const val FILE_DOWNLOADER_LINK = "FILE_DOWNLOADER_LINK"
        private const val FILE_DOWNLOADER_FILENAME = "FILE_DOWNLOADER_FILENAME"

        const val JOB_ID = "1000"

        /**
         * The keys written here must match the ones doWork reads, and any value doWork can't find
         * becomes an empty string. The returned request still has to be enqueued with WorkManager
         * by the caller.
         */
        fun buildWorkerParameters(
            title: String,
            description: String,
            link: String,
            filename: String
        ): OneTimeWorkRequest = with(OneTimeWorkRequest.Builder(FileDownloaderService::class.java)) {
            val inputData = Data.Builder()
                .putString(FILE_DOWNLOADER_TITLE, title)
                .putString(FILE_DOWNLOADER_DESCRIPTION, description)
                .putString(FILE_DOWNLOADER_LINK, link)
                .putString(FILE_DOWNLOADER_FILENAME, filename)
                .build()
            setInputData(inputData)
            build()
        }
    }

    /**
     * The file is saved in the public Downloads directory under filename. It may use Wi-Fi or
     * mobile data, including metered and roaming networks, and its notification stays visible
     * after completion.
     */
    val request: (String, String, String, String) -> DownloadManager.Request = { title, description, link, filename ->
        DownloadManager.Request(Uri.parse(link)).apply {
            setTitle(title)
            setDescription(description)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setRequiresCharging(false)
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
        }
    }

    override fun doWork(): Result {
        val pTitle = inputData.getString(FILE_DOWNLOADER_TITLE).orEmpty()
        val pDescription = inputData.getString(FILE_DOWNLOADER_DESCRIPTION).orEmpty()
        val pLink = inputData.getString(FILE_DOWNLOADER_LINK).orEmpty()
        val pFilename = inputData.getString(FILE_DOWNLOADER_FILENAME).orEmpty()

        // A blank filename falls back to the title, so filename "" with title "Report.pdf" saves
        // the file as Report.pdf.
        return download(applicationContext, pTitle, pDescription, pLink, pFilename.ifBlank { pTitle })
    }

    /**
     * When the download service is missing or isn't a DownloadManager, the trailing elvis returns
     * failure, which WorkManager treats as final and doesn't retry.
     */
    private fun download(ctx: Context, title: String, description: String, link: String, filename: String): Result =
        (ctx.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.run {
            try {
                val downloadId = enqueue(request(title, description, link, filename))
                val query: DownloadManager.Query = DownloadManager.Query().setFilterById(downloadId)
                query(query)?.close()
                Result.success()
            } catch (e: SecurityException) {
                e.printStackTrace()
                // The worker runs off the main thread, so the toast is posted to the main looper.
                // Its message names the filename, or the title when the filename is blank.
                Handler(ctx.mainLooper).post {
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.documents_download_failure, filename.ifBlank { title }),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Result.failure()
            }
        } ?: Result.failure()
}
