package com.melnolor.account

/**
 * Collects address updates from the settings repository for as long as the calling
 * coroutine runs.
 */
internal suspend fun AddressListActivity.listenToAddressUpdates() {
    settingsRepository
        .addressUpdates
        .collect { addresses ->
            if (addresses is RequestState.Success) {
                // Non-success states are skipped, so the adapter keeps showing its previous list.
                addressAdapter.setData(addresses.data)
            }
        }
}
