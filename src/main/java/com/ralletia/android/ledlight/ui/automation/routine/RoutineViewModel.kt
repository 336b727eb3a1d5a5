/*
 * Feeds rooms and scenarios from the local repository's flows into LiveData, and writes, updates
 * and deletes routines through its dao. Reads move their upstream work to IO and collect on the
 * main dispatcher, so each emission replaces the LiveData value.
 */
package com.ralletia.android.ledlight.ui.automation.routine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Routine
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn

@HiltViewModel
class RoutineViewModel @Inject constructor() : BaseViewModel() {
    val rooms = MutableLiveData<List<Room>>()
    val counter = MutableLiveData(0)
    val scenarios = MutableLiveData<List<Scenario>>()
    fun getRoomData() {
        viewModelScope.launch {
            // flowOn moves only the upstream work to IO, while collection stays on
            // viewModelScope's main dispatcher, so assigning value is allowed; collection lasts
            // until the view model is cleared.
            localRepository.rooms.flowOn(Dispatchers.IO).collect {
                rooms.value = it
            }
        }
    }

    fun getScenarios() {
        viewModelScope.launch {
            localRepository.dao.observeScenarios().flowOn(Dispatchers.IO).collect {
                scenarios.value = it
            }
        }
    }

    // Save closes the dialog at once, which clears this view model: the writes must not be cancelled with it.
    fun insertRoutine(routine: Routine) {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            localRepository.dao.insertRoutine(routine)
        }
    }

    fun updateRoutine(routine: Routine) {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            localRepository.dao.updateRoutine(routine)
        }
    }

    fun incrementCounter() {
        // counter starts at 0, so the first call makes it 1; if the value were ever null it would
        // stay null.
        counter.value = counter.value?.plus(1)
    }

    fun deleteRoutine(routine: Routine?, onResult: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null routine ends the coroutine without calling onResult.
            val result = localRepository.dao.deleteRoutine(routine ?: return@launch)

            // -1 means the delete failed
            if (result != -1) {
                // onResult runs on the main thread, not on the IO thread the delete ran on.
                withContext(Dispatchers.Main) { onResult() }
            }
        }
    }
}
