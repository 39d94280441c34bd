// Stand-in for com.google.firebase.database.DatabaseReference (Firebase is served by no registry
// here): a path in the local tree of FirebaseDatabase. A value is a string kept in the file
// <path>/value; setting null removes it. Writes go through a temporary file, so a reader sees
// the old value or the new one, never half of one.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class DatabaseReference internal constructor(private val root: File, private val path: String) {

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(root, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun get(): Task<DataSnapshot> = task {
        val file = valueFile()
        DataSnapshot(if (file.exists()) file.readText() else null)
    }

    fun setValue(value: String?): Task<Void?> = task {
        val file = valueFile()
        if (value == null) {
            file.delete()
        } else {
            file.parentFile!!.mkdirs()
            val temp = File(file.parentFile, "value.tmp")
            temp.writeText(value)
            if (!temp.renameTo(file)) throw DatabaseException("Could not write $path")
        }
        null
    }

    private fun valueFile(): File {
        require(path.split('/').none { it == ".." || it == "." }) { "Invalid path: $path" }
        return File(File(root, path), "value")
    }

    private fun <T> task(block: () -> T): Task<T> =
        synchronized(lock) {
            try {
                Tasks.forResult(block())
            } catch (e: Exception) {
                Tasks.forException(e)
            }
        }

    private companion object {
        val lock = Any()
    }
}
