/*
 * Loads the room list into observable LiveData: getRoomsData launches a coroutine in
 * viewModelScope that collects the rooms flow from the inherited localRepository and stores each
 * emission in eventfilter.
 */
package com.ralletia.android.ledlight.ui.home.room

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
class HomeRoomViewModel @Inject constructor() : BaseViewModel() {
    val eventfilter = MutableLiveData<List<Room>>()

    fun getRoomsData() {
        viewModelScope.launch {
            // flowOn moves only the upstream work to the IO dispatcher, so collection stays on
            // viewModelScope's main dispatcher, where setting value directly is allowed.
            localRepository.getRooms().flowOn(Dispatchers.IO).collect {
                eventfilter.value = it
            }
        }
    }
}
