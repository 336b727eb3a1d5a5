/*
 * Streams the stored light colors for one audio id into LiveData and writes new colors, with the
 * database work going through the base class's localRepository on the IO dispatcher.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class LightColorViewModel @Inject constructor() : BaseViewModel() {
    val colors = MutableLiveData<List<LightColor>>()
    fun getColorsData(audioId: String) {
        viewModelScope.launch {// run on coroutines
            // flowOn moves only the upstream query to IO, so collection stays on the scope's main
            // dispatcher, which setting LiveData.value requires.
            localRepository.dao.observeLightColors(audioId).flowOn(Dispatchers.IO).collect {
                colors.value = it
            }
        }
    }

    fun insertColor(color: LightColor) {
        viewModelScope.launch(Dispatchers.IO) {
            localRepository.dao.insertLightColor(color)
        }
    }
}
