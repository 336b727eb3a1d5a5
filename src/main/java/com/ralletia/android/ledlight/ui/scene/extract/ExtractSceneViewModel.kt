/*
 * Exposes the stored pictures as LiveData by collecting the picture DAO's flow for as long as the
 * view model lives.
 */
package com.ralletia.android.ledlight.ui.scene.extract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ExtractSceneViewModel @Inject constructor(

) : BaseViewModel() {
    val pictures = MutableLiveData<List<Picture>>()

    fun getPicturesData() {
        // Each call starts another collector. flowOn moves only the upstream work to IO, so value
        // is still set on viewModelScope's main dispatcher.
        viewModelScope.launch {
            localRepository.pictureDao.observePictures().flowOn(Dispatchers.IO).collect {
                pictures.value = it
            }
        }
    }
}
