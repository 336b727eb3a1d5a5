/*
 * Exposes the stored scenarios and routines as LiveData and writes routine edits back through
 * localRepository.dao. Each getter starts a collector in viewModelScope that keeps pushing
 * database updates until the ViewModel is cleared.
 */
package com.ralletia.android.ledlight.ui.automation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AutomationViewModel @Inject constructor() : BaseViewModel() {

    val scenariosLiveData: MutableLiveData<List<Scenario>> = MutableLiveData()
    val routinesLiveData: MutableLiveData<List<Routine>> = MutableLiveData()

    fun getScenarios() {
        viewModelScope.launch {
            // flowOn moves only the upstream database work to IO. postValue is safe from any
            // thread, and each call to this method starts one more collector.
            localRepository.dao.observeScenarios().flowOn(Dispatchers.IO).collect {
                scenariosLiveData.postValue(it)
            }
        }
    }

    fun getRoutines() {
        viewModelScope.launch {
            localRepository.dao.observeRoutines().flowOn(Dispatchers.IO).collect {
                routinesLiveData.postValue(it)
            }
        }
    }

    /**
     * This fire-and-forget write reports no result, and observeRoutines delivers any changes it
     * causes.
     */
    fun updateRoutine(routine: Routine) {
        viewModelScope.launch {
            localRepository.dao.updateRoutine(routine)
        }
    }
}
