/*
 * Bridges the repository to the UI: a flow of favorite notes is mirrored into LiveData, and bulk
 * unarchive runs on the IO dispatcher within the ViewModel's scope.
 */
package com.ralnera.notes.ui.fragments.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnera.notes.database.entities.Notes
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class FavoriteViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {

    private val _favoriteNotes = MutableLiveData<List<Notes>>()
    val favoriteNotes: LiveData<List<Notes>> = _favoriteNotes

    /**
     * Each call starts another collector that lives until the ViewModel is cleared.
     */
    internal fun getFavoritesNotes() {
        viewModelScope.launch(Dispatchers.IO) {
            favoriteRepository.getFavoriteNotes().collect { list ->
                withContext(Dispatchers.Main) {
                    _favoriteNotes.postValue(list)
                }
            }
        }
    }

    internal fun unArchiveAll(onDone: (message: String) -> Unit = { _ -> }) {
        viewModelScope.launch(Dispatchers.IO) {
            // onDone runs in this IO coroutine, not on the main thread.
            favoriteRepository.unArchiveAll(onDone)
        }
    }

}
