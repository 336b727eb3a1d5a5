/*
 * Exposes the stored room list as LiveData and wraps room and light writes so the UI can trigger
 * them. Every operation launches in viewModelScope, so any work still running is cancelled when
 * the ViewModel is cleared.
 */
package com.ralletia.android.ledlight.ui.home.room.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AddRoomViewModel @Inject constructor(
) : BaseViewModel() {

    /**
     * Has no value until getRoomData has been called and the flow has emitted at least once.
     */
    val rooms = MutableLiveData<List<Room>>()

    fun getRoomData() {
        viewModelScope.launch {
            localRepository.rooms
                .flowOn(Dispatchers.IO)
                .collect {
                    rooms.value = it
                }
        }
    }

    fun deleteRoom(room: Room) {
        viewModelScope.launch {
            localRepository.dao.deleteRoom(room)
        }
    }

    fun insertRoom(room: Room, callback: (roomId: Long) -> Unit) {
        viewModelScope.launch {
            val roomId = localRepository.dao.insertRoom(room)
            // -1 means the insert failed
            if (roomId != -1L) {
                // The callback runs only on success, so a failed insert gives the caller no signal
                // at all.
                callback(roomId)
            }
        }
    }

    fun updateLight(light: Light?) {
        viewModelScope.launch {
            // A null light is ignored. updateLightDb does the same save without the null check.
            light?.let {
                localRepository.saveLight(light)
            }
        }
    }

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
