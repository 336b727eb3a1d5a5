/*
 * Home view model whose rooms LiveData gets values only after getRoomData starts a collection.
 */
package com.ralletia.android.ledlight.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject() constructor() : BaseViewModel() {
    val rooms = MutableLiveData<List<Room>>()

    fun getRoomData() {
        // Cancelled when the view model is cleared; each call adds another collector.
        viewModelScope.launch { collectRoomData(this@HomeViewModel) }
    }
}
