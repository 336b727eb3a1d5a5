/*
 * Suspends for as long as the repository's room flow emits, running upstream work on
 * Dispatchers.IO and handing each list to RoomListCollector.
 */
package com.ralletia.android.ledlight.ui.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Collects the stored rooms into [HomeViewModel.rooms].
 */
internal suspend fun collectRoomData(viewModel: HomeViewModel) {
    viewModel.localRepository
        .rooms
        .flowOn(Dispatchers.IO)
        .collect(RoomListCollector(viewModel))
}
