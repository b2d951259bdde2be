package com.norvotec.api

/** The name most callers use for the account API calls (created with no arguments, over ApiClient.INSTANCE). */
typealias K3 = AccountRepository
