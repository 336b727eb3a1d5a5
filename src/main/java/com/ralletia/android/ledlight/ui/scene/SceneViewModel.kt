package com.ralletia.android.ledlight.ui.scene

import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class SceneViewModel @Inject constructor() : BaseViewModel() {

    val pictures = ArrayList<Picture>()

    // Keeps the list in sync with the stored pictures
    fun getPicturesData() {
        // Collection runs until the scope is cancelled, so each call adds another collector.
        viewModelScope.launch {
            localRepository.dao.observePictures().flowOn(Dispatchers.IO).collect {
                // Each emission replaces the whole list; appending instead would duplicate
                // entries.
                pictures.clear()
                pictures.addAll(it)
            }
        }
    }

    // Stores the picture and hands back a copy carrying the generated id
    fun insertPicture(picture: Picture, onInserted: (picture: Picture) -> Unit = {}) {
        viewModelScope.launch {
            val id = localRepository.dao.insertPicture(picture)
            // The returned id is narrowed to Int, and the passed picture keeps its old id.
            onInserted.invoke(picture.copy(id = id.toInt()))
        }
    }
}
