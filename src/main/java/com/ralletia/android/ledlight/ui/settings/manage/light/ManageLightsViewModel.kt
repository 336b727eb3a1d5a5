/*
 * Supplies the room list for the light-management screen by collecting the inherited
 * localRepository's room flow into rooms.
 */
package com.ralletia.android.ledlight.ui.settings.manage.light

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
class ManageLightsViewModel @Inject constructor() : BaseViewModel() {

    val rooms = MutableLiveData<List<Room>>()

    fun getRoomData() {
        viewModelScope.launch {
            // Each emission replaces rooms.value on the main dispatcher, while flowOn runs the
            // repository query on IO.
            localRepository.getRooms().flowOn(Dispatchers.IO).collect {
                rooms.value = it
            }
        }
    }
}
