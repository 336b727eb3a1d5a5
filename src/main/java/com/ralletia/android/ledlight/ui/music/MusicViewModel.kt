package com.ralletia.android.ledlight.ui.music

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralletia.android.ledlight.data.models.Customize
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class MusicViewModel @Inject constructor(): BaseViewModel() {

    /**
     * Each holds the latest list from its flow and stays null until the first emission.
     */
    val lightColors = MutableLiveData<List<LightColor>>()
    val zones = MutableLiveData<List<Zone>>()
    val customizes = MutableLiveData<List<Customize>>()

    fun getColorsData(musicId: String) {
        // The collector runs on viewModelScope's main thread, so LiveData.value may be set
        // directly. flowOn moves only the upstream query to IO. Each call starts another collector
        // that lasts until the ViewModel is cleared.
        viewModelScope.launch {
            getLocalRepository()
                .getColorsList(musicId).flowOn(Dispatchers.IO).collect{ listColor ->
                    lightColors.value = listColor
                }
        }
    }

    fun getZoneData() {
        viewModelScope.launch {
            getLocalRepository()
                .getAllZoneList().flowOn(Dispatchers.IO).collect{ listZone ->
                    zones.value = listZone
                }
        }
    }

    fun getCustomizesData(){
        viewModelScope.launch {
            getLocalRepository()
                .getAllCustomize().flowOn(Dispatchers.IO).collect{ listCustomize ->
                    customizes.value = listCustomize
                }
        }
    }

    fun insertColor(color: LightColor){
        // Writes are not awaited and are cancelled with viewModelScope if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            getLocalRepository().insertColor(color)
        }
    }

    fun insertMusic(music : Customize){
        viewModelScope.launch {
            getLocalRepository().insertCustomize(music)
        }
    }

    fun updateMusic(music: Customize){
        viewModelScope.launch {
            getLocalRepository().updateCustomizes(music)
        }
    }

    fun deleteColorThumnailed(lightColor: LightColor){
        viewModelScope.launch {
            getLocalRepository().deleteColorThumnailed(lightColor)
        }
    }
}
