package com.a23.games.io

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Images the lobby page hands over as data URLs: saved to the app's Pictures folder or shared; the
 * storage permission result (request 201) is posted to the page's pending save.
 */
object FileHelper {
    @JvmField
    val instance: FileHelper = this

    val storagePermissionResult = MutableLiveData<Boolean>()

    val permissionResult: LiveData<Boolean>
        get() = storagePermissionResult

    fun saveImage(context: Context, imageData: String, fileName: String): File {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        file.writeBytes(Base64.decode(imageData.substringAfter(","), Base64.DEFAULT))
        return file
    }

    fun shareImage(context: Context, imageData: String, fileName: String, text: String) {
        val file = saveImage(context, imageData, fileName)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
