/*
 * Turns picked or shared image Uris into file system paths, launches camera and gallery intents,
 * and starts a square UCrop session whose output goes to the public Pictures folder.
 * getPathFromUri first sorts document Uris by provider authority and other Uris by scheme.
 * Provider cases read the "_data" column through getDataColumn. The launch methods return at once.
 * Results arrive in the caller's onActivityResult under the request code it passed. The crop
 * methods return the destination path before any crop has happened.
 */
package com.fenlelia.vip.baselib.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.resources2.ColorResources
import com.yalantis.ucrop.UCrop
import java.io.File
import constants.AppConstants

/**
 * 图片文件助手
 */
object ImageFileHelper {

    // 应用目录名
    private val appFolderName = "xiaoming"

    /**
     * 获取图片真实文件路径
     * @param activity 上下文
     * @param uri      文件Uri
     * @return 文件路径，失败返回 null
     */
    @TargetApi(19)
    fun getPathFromUri(activity: Activity?, uri: Uri?): String? {
        // A missing activity or uri returns null without querying any provider.
        if (activity == null || uri == null) return null

        // DocumentsProvider
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // The document id has the form "type:rest". split[0] selects the storage volume,
                // and split[1] is the path relative to its root. dropLastWhile removes trailing
                // empty pieces.
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                // Only the primary volume is mapped; any other volume type falls through to the
                // final return null.
                if (AppConstants.STORAGE_TYPE_PRIMARY.equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // A numeric id is mapped into the downloads collection. Any other id is queried
                // through the document uri itself.
                val id = DocumentsContract.getDocumentId(uri)
                val numericId = id.toLongOrNull() ?: return getDataColumn(activity, uri, null, null)
                // The numeric id is appended to the downloads collection Uri, and getDataColumn
                // queries that row directly.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse(AppConstants.DOWNLOADS_CONTENT_URI),
                    numericId
                )
                return getDataColumn(activity, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]

                // If the type is none of image, video or audio, contentUri stays null; the uri!!
                // inside getDataColumn's try then throws, and the call returns null.
                var contentUri: Uri? = null
                when (type) {
                    AppConstants.MEDIA_TYPE_IMAGE -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    AppConstants.MEDIA_TYPE_VIDEO -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    AppConstants.MEDIA_TYPE_AUDIO -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                // The id is bound as a selection argument rather than spliced into the query text.
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(activity, contentUri, selection, selectionArgs)
            }
        } else if (AppConstants.SCHEME_CONTENT.equals(uri.scheme!!, ignoreCase = true)) {
            // Google Photos Uris skip the query and return their last path segment as-is.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment
            else getDataColumn(activity, uri, null, null)
        } else if (AppConstants.SCHEME_FILE.equals(uri.scheme!!, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * 根据MediaStore获取绝对路径
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // The cursor is declared outside try so finally can close it on both the success and the
        // failure path.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        return try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs, null
            )
            // Only the first row is read; an empty or null cursor gives null.
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                cursor.getString(index)
            } else null
        } catch (ex: Exception) {
            // Any failure, such as a provider without a _data column or a refused query, is
            // printed and mapped to null.
            ex.printStackTrace()
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * 应用根目录
     */
    fun getAppDirectory(): String {
        // The path is built as the external storage root, a separator, then appFolderName.
        return Environment.getExternalStorageDirectory().toString() + File.separator + appFolderName
    }

    /**
     * 启动相机拍照
     */
    fun startCamera(activity: Activity, fileUri: Uri, REQUEST_IMAGE_CAPTURE: Int) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture intent, nothing is launched and the caller never
        // receives a result.
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // EXTRA_OUTPUT tells the camera to write the full-size photo to fileUri, so the caller
            // must supply a Uri the camera app can write to.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    /**
     * 启动相册选择图片
     */
    fun startGalleryPick(activity: Activity, REQUEST_IMAGE_PICK: Int) {
        val pickIntent = Intent()
        val pickIntent2 =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // setDataAndType replaces the data set by the constructor and limits the picker to image
        // MIME types.
        pickIntent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        activity.startActivityForResult(pickIntent2, REQUEST_IMAGE_PICK)
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        // The authority checks here compare for exact equality with fixed provider authorities; a
        // Uri with no authority returns false.
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * Only the fully mounted state counts, so read-only storage returns false.
     */
    fun isSdCardMounted(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * 裁剪图片
     * @param activity    上下文
     * @param sourceFilePath  源文件路径
     * @param REQUEST_CODE_CROP 裁剪请求码
     * @return 裁剪后图片路径
     */
    fun cropImage(activity: Activity, sourceFilePath: String, REQUEST_CODE_CROP: Int): String {
        val sourceUri = Uri.fromFile(File(sourceFilePath))
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        // The Pictures directory is created on first use so that UCrop has somewhere to write.
        if (!picturesDir.exists()) picturesDir.mkdirs()

        // Naming the file after the current millisecond gives each crop a new file instead of
        // overwriting an earlier one.
        val croppedFile = File(picturesDir, "${System.currentTimeMillis()}.jpg")
        val croppedPath = croppedFile.absolutePath
        val destinationUri = Uri.fromFile(croppedFile)

        val ucrop = UCrop.of(sourceUri, destinationUri)
        val options = UCrop.Options().apply {
            setAllowedGestures(1, 2, 3)
            setHideBottomControls(true)
            // The toolbar and status bar are tinted with the app's primary color resource.
            val colorPrimary = ColorResources.colorPrimary
            setToolbarColor(ContextCompat.getColor(activity, colorPrimary))
            setStatusBarColor(ContextCompat.getColor(activity, colorPrimary))
            setShowCropGrid(false)
        }
        ucrop.withOptions(options)
        // The aspect ratio is fixed at 1:1, so every crop comes out square.
        ucrop.withAspectRatio(1f, 1f)
        // UCrop opens its own Activity, and the result comes back to this activity's
        // onActivityResult under REQUEST_CODE_CROP.
        ucrop.start(activity, REQUEST_CODE_CROP)
        // The path is returned at once; the file only exists after the user completes the crop.
        return croppedPath
    }

    /**
     * Fragment 内裁剪图片
     */
    fun cropImageInFragment(
        fragment: Fragment,
        activity: Activity,
        sourceFilePath: String,
        REQUEST_CODE_CROP: Int
    ): String {
        val sourceUri = Uri.fromFile(File(sourceFilePath))
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        if (!picturesDir.exists()) picturesDir.mkdirs()

        val croppedFile = File(picturesDir, "${System.currentTimeMillis()}.jpg")
        val croppedPath = croppedFile.absolutePath
        val destinationUri = Uri.fromFile(croppedFile)

        val ucrop = UCrop.of(sourceUri, destinationUri)
        val options = UCrop.Options().apply {
            setAllowedGestures(1, 2, 3)
            setHideBottomControls(true)
            val colorPrimary = ColorResources.colorPrimary
            setToolbarColor(ContextCompat.getColor(activity, colorPrimary))
            setStatusBarColor(ContextCompat.getColor(activity, colorPrimary))
            setShowCropGrid(false)
        }
        ucrop.withOptions(options)
        ucrop.withAspectRatio(1f, 1f)
        // This method matches cropImage except here. This overload delivers the crop result to the
        // fragment's onActivityResult instead of the activity's.
        ucrop.start(activity, fragment, REQUEST_CODE_CROP)
        return croppedPath
    }
}
