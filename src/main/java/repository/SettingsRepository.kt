package repository

import com.melnolor.account.RequestState
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in customer's saved settings that screens follow as they change; the address book
 * screen (AddressListActivity) lists addressUpdates. CustomerManagerImpl is the app's one.
 */
interface SettingsRepository {
    /** The customer's delivery addresses, again after each fetch, sign-in or address change. */
    val addressUpdates: Flow<RequestState<List<RestCustomerAddress>>>
}
