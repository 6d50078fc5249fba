/*
 * Zips one file into an archive holding one entry named after that file. An existing archive with
 * the same name is overwritten, and use closes both streams even when a step fails.
 */
package app.ui

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileHelper {

    /** Zips [file] into [name].zip in [directory] and returns the archive's path. */
    @JvmStatic
    fun createArchive(file: File, directory: File, name: String): String {
        val archive = File(directory, "$name.zip")
        ZipOutputStream(FileOutputStream(archive)).use { zip ->
            zip.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        return archive.path
    }
}
