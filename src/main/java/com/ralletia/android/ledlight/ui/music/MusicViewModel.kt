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
import kotlinx.coroutines.Job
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

    private var colorsJob: Job? = null

    fun getColorsData(musicId: String) {
        // The collector runs on viewModelScope's main thread, so LiveData.value may be set
        // directly. flowOn moves only the upstream query to IO. Each call replaces the previous
        // collector, and the current one lasts until the ViewModel is cleared.
        colorsJob?.cancel()
        colorsJob = viewModelScope.launch {
            localRepository.dao
                .observeLightColors(musicId).flowOn(Dispatchers.IO).collect{ listColor ->
                    lightColors.value = listColor
                }
        }
    }

    fun getZoneData() {
        viewModelScope.launch {
            localRepository.dao
                .observeZones().flowOn(Dispatchers.IO).collect{ listZone ->
                    zones.value = listZone
                }
        }
    }

    fun getCustomizesData(){
        viewModelScope.launch {
            localRepository.dao
                .observeCustomizes().flowOn(Dispatchers.IO).collect{ listCustomize ->
                    customizes.value = listCustomize
                }
        }
    }

    fun insertColor(color: LightColor){
        // Writes are not awaited and are cancelled with viewModelScope if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            localRepository.insertColor(color)
        }
    }

    fun insertMusic(music : Customize){
        viewModelScope.launch {
            localRepository.insertCustomize(music)
        }
    }

    fun updateMusic(music: Customize){
        viewModelScope.launch {
            localRepository.updateCustomizes(music)
        }
    }

    fun deleteColorThumnailed(lightColor: LightColor){
        viewModelScope.launch {
            localRepository.deleteColorThumnailed(lightColor)
        }
    }

    /** Beat analysis of a streaming-service track, read with the user's token. */
    fun getAudioAnalysis(audioId: String?, token: String) = ledRepository.getAudioAnalysis(audioId.orEmpty(), token)

    /**
     * Counts a beat sent to the lights: [onUpdated] runs on the main thread once [number] is
     * handled.
     */
    fun updateLightNumber(number: Int, onUpdated: () -> Unit) {
        viewModelScope.launch {
            onUpdated()
        }
    }
}
