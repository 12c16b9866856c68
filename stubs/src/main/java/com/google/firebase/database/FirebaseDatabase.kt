// Stand-in for Firebase Realtime Database (not served here). setValue stores the value as JSON in
// filesDir/firebase-database/<child path>.json, on the calling thread.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import java.io.File

class FirebaseDatabase private constructor() {
    val reference = DatabaseReference("")

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val path: String) {

    fun child(pathString: String) = DatabaseReference(if (path.isEmpty()) pathString else "$path/$pathString")

    fun setValue(value: Any?): Task<Void> = try {
        val file = File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase-database/$path.json")
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(value))
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}
