package com.ralletia.android.ledlight.ui.customize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A track's palette (Room colours stored under the track id).
 */
@HiltViewModel
class CustomizePaletteViewModel @Inject constructor() : BaseViewModel() {
    val colors = MutableLiveData<List<LightColor>>()

    fun getColorsData(id: String) {
        viewModelScope.launch {
            localRepository.dao.observeLightColors(id).flowOn(Dispatchers.IO).collect {
                colors.value = it
            }
        }
    }

    fun insertColor(color: LightColor) {
        viewModelScope.launch {
            localRepository.insertColor(color)
        }
    }
}
