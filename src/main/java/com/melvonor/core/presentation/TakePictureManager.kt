/*
 * Creates temporary PNG files in the cache directory and exposes each as a content URI through a
 * FileProvider with the authority packageName plus ".provider". Each URI and file pair is
 * remembered so cleanTmpFile can delete the files later.
 */
package com.melvonor.core.presentation

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class TakePictureManager(context: Context) : ContextWrapper(context) {

    private val tmpFiles = ArrayList<Pair<Uri, File>>()

    companion object {

        private const val TAG = "TakePictureManager"
    }

    /**
     * The suffix embeds the current count, so the third file created ends in "2.png".
     */
    fun generateTmpFile(): Uri = File.createTempFile(
        "problem_report_",
        "${tmpFiles.count()}.png",
        cacheDir
    ).apply {
        createNewFile()
        deleteOnExit()
    }.let { file ->
        FileProvider.getUriForFile(
            applicationContext,
            "$packageName.provider",
            file
        ).also {
            tmpFiles.add(it to file)
        }
    }

    fun cleanTmpFile() {
        tmpFiles.forEach {
            it.second.delete()
        }
    }

}
