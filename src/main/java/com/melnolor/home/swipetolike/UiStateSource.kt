package com.melnolor.home.swipetolike

import kotlinx.coroutines.flow.FlowCollector

// Requests the initial load of the screen.
suspend fun uiStateSource(event: FlowCollector<SwipeToLikeAction>) {
	// Each call emits a single LoadDataAction and no other action.
	event.emit(LoadDataAction)
}
