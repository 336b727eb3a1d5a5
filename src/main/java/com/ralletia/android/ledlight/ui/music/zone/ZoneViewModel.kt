/*
 * Connects the screen to the zone and room store. Two collectors copy database flows into LiveData
 * fields that the screen observes, and three one-shot calls write zones. Each coroutine runs in
 * viewModelScope, so it stops when the view model is cleared; calling a get method twice starts a
 * second collector on the same field.
 */
package com.ralletia.android.ledlight.ui.music.zone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class ZoneViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Its value stays null until getZoneData first runs.
     */
    val zoneList = MutableLiveData<List<Zone>>()
    val roomList = MutableLiveData<List<Room>>()

    fun getZoneData() {
        viewModelScope.launch {
            // flowOn moves only the upstream query work to IO; collect stays on viewModelScope's
            // main dispatcher, so value can be set directly.
            localRepository.zoneDao.observeZones().flowOn(Dispatchers.IO).collect {
                zoneList.value = it
            }
        }
    }

    fun getRoomData() {
        viewModelScope.launch {
            localRepository.getRooms().flowOn(Dispatchers.IO).collect {
                roomList.value = it
            }
        }
    }

    fun updateZone(zone: Zone) {
        viewModelScope.launch {
            localRepository.zoneDao.updateZone(zone)
        }
    }

    fun insertZone(zone: Zone) {
        viewModelScope.launch {
            localRepository.zoneDao.insertZone(zone)
        }
    }

    fun deleteZone(zone: Zone, onDone: () -> Unit) {
        viewModelScope.launch {
            val index = localRepository.zoneDao.deleteZone(zone)
            // -1 means the zone could not be deleted
            if (index != -1) {
                withContext(Dispatchers.Main) {
                    onDone()
                }
            }
        }
    }

}
