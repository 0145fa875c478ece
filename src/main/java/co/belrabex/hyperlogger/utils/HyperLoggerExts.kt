/*
 * File helpers that append log text and list a folder's direct entries.
 */
package co.belrabex.hyperlogger.utils

import java.io.File
import java.io.IOException

@Throws(IOException::class)
fun File.appendLog(log: String) {
  this.appendText(log)
}

fun File.getAllFilesFromFolder(): List<File> {
  val files = mutableListOf<File>()
  // A non-folder or a null listing gives an empty list.
  if (this.isDirectory) {
    this.listFiles()?.let { files.addAll(it) }
  }
  return files
}
