package customer

import com.norvotec.managers.CustomerManagerImpl

/** The name the app module and the home screen use for the customer store. */
typealias CustomerRepository = CustomerManagerImpl
