/*
 * Holds the room list for the area-management screen, filling it from the local repository's room
 * flow and deleting rooms through its dao.
 */
package com.ralletia.android.ledlight.ui.settings.manage.area

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ManageAreaViewModel @Inject constructor() : BaseViewModel() {

    val rooms = MutableLiveData<List<Room>>()

    fun deleteRoom(room: Room) {
        viewModelScope.launch {
            localRepository.dao.deleteRoom(room)
        }
    }

    fun getRoomsData() {
        viewModelScope.launch {
            // flowOn runs the upstream query on IO, while collection stays on the main dispatcher,
            // which setting a LiveData value requires.
            localRepository.getRooms().flowOn(Dispatchers.IO).collect {
                rooms.value = it
            }
        }
    }
}
