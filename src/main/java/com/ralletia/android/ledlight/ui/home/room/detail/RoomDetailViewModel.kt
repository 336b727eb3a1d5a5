/*
 * Saves lights and rooms to the local repository. Each write is launched in viewModelScope, so it
 * runs without blocking the caller and is cancelled if the ViewModel is cleared.
 */
package com.ralletia.android.ledlight.ui.home.room.detail

import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RoomDetailViewModel @Inject constructor() : BaseViewModel() {
    fun updateLightDb(light: Light) {
        viewModelScope.launch {
            localRepository.saveLight(light)
        }
    }

    fun updateRoom(room: Room) {
        viewModelScope.launch {
            localRepository.dao.updateRoom(room)
        }
    }
}
