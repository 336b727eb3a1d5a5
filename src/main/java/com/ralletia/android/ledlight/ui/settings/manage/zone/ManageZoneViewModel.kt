/*
 * Publishes the zones observed through the local repository's DAO into a LiveData, and deletes
 * rooms through the same DAO. Both run on the view model's coroutine scope.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ManageZoneViewModel @Inject constructor(
) : BaseViewModel() {
    val zones = MutableLiveData<List<Zone>>()

    fun deleteRoom(room: Room) {
        viewModelScope.launch {
            localRepository.dao.deleteRoom(room)
        }
    }

    fun getZonesData() {
        viewModelScope.launch {
            // Only the upstream flow runs on the IO dispatcher. Collection stays in
            // viewModelScope, so zones.value is assigned on the main thread, and the collector
            // keeps running until that scope is cancelled.
            localRepository.dao.observeZones().flowOn(Dispatchers.IO).collect {
                zones.value = it
            }
        }
    }
}
