package com.ralnera.notes.ui.activity.takenote

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TakeNoteViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var takeNoteRepository: TakeNoteRepository

    /**
     * Absolute paths of the edited note's images; the binding hides the image strip while empty.
     */
    val images = MutableLiveData<List<String>>()

    /**
     * Inserts a new note (id 0, which then receives its row id) or updates an existing one; onDone
     * runs on the main thread.
     */
    fun saveNote(note: Notes, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (note.id == 0L) note.id = takeNoteRepository.insertNote(note)
            else takeNoteRepository.updateNote(note)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /**
     * Copies a picked image into dir (filesDir/images) and appends its path to images.
     */
    fun addImage(contentResolver: ContentResolver, uri: Uri, dir: File) {
        viewModelScope.launch(Dispatchers.IO) {
            dir.mkdirs()
            val file = File(dir, "${System.currentTimeMillis()}.jpg")
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return@launch
            images.postValue((images.value ?: emptyList()) + file.absolutePath)
        }
    }
}
