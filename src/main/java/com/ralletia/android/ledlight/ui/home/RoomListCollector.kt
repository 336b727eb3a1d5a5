/*
 * Forwards each nullable room list, null included, to rooms via postValue, so observers see only
 * the last of rapid emissions.
 */
package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.data.models.Room
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes each emitted room list into [HomeViewModel.rooms].
 */
class RoomListCollector(private val viewModel: HomeViewModel) : FlowCollector<List<Room>?> {

    override suspend fun emit(value: List<Room>?) {
        viewModel.rooms.postValue(value)
    }
}
