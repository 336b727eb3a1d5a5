/*
 * Loads rooms and scenarios from the local repository into LiveData and sends scenario deletes,
 * inserts and updates to its dao. Reads are flow collections that last as long as viewModelScope,
 * while writes run on the IO dispatcher.
 */
package com.ralletia.android.ledlight.ui.automation.scenario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralletia.android.ledlight.data.models.Room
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
class ScenarioViewModel @Inject constructor(): BaseViewModel() {

    val rooms = MutableLiveData<List<Room>>()
    val scenarios = MutableLiveData<List<Scenario>>()

    fun deleteScenario(scenario: Scenario?, onResult: () -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            // A null scenario ends the coroutine before the dao is called.
            val result = localRepository.dao.deleteScenario(scenario ?: return@launch)
            // onResult runs on the main thread, and only when the dao returns anything other than
            // -1.
            if (result != -1){
                withContext(Dispatchers.Main){
                    onResult.invoke()
                }
            }
        }
    }

    fun getRoomData(){
        viewModelScope.launch {
            // flowOn moves only the query to IO, and collection stays on viewModelScope's main
            // dispatcher, so value can be set directly. Each call adds another collector.
            localRepository.getRooms()
                .flowOn(Dispatchers.IO)
                .collect {
                    rooms.value = it
                }
        }
    }

    // Save closes the dialog at once, which clears this view model: the writes must not be cancelled with it.
    fun insertScenario(scenario: Scenario){
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            localRepository.dao.insertScenario(scenario)
        }
    }

    fun updateScenario(scenario: Scenario){
        // This is non-cancellable for the same reason as insertScenario.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            localRepository.dao.updateScenario(scenario)
        }
    }

    fun getScenarios(){
        viewModelScope.launch {
            // Scenarios are observed straight from the dao rather than through the repository.
            localRepository.dao.observeScenarios()
                .flowOn(Dispatchers.IO)
                .collect {
                    scenarios.value = it
                }
        }
    }

}
