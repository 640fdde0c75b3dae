/*
 * Builds an ACTION_VIEW intent for a local file, typed with the AppConstants MIME type, using a
 * file Uri or a FileProvider content Uri by API level.
 */
package com.fenlelia.vip.baselib.utils

import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import constants.AppConstants

import java.io.File

object IntentUtils {

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting the intent from a non-Activity context.
     */
    private fun addNewTaskFlag(intent: Intent,needNewTask:Boolean): Intent? {
        return if(needNewTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        else
             intent
    }
    fun getOpenFileIntent(file: File?,authority: String,needNewTask:Boolean):Intent?{
        if (file == null) return null
        var intent = Intent(Intent.ACTION_VIEW)

        var contentUri:Uri
        val SDK_INT = Build.VERSION.SDK_INT
        val type = AppConstants.FILE_MIME_TYPE
        if (SDK_INT < Build.VERSION_CODES.N) {
            contentUri=Uri.fromFile(file)
        } else {
            // From Android N, file Uris cannot leave the app, so a content Uri from the provider
            // under authority is used with a read grant.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            contentUri = FileProvider.getUriForFile(AppUtils.getContext(),authority,file)
        }
        intent.setDataAndType(contentUri,type)
        return addNewTaskFlag(intent,needNewTask)
    }

}
