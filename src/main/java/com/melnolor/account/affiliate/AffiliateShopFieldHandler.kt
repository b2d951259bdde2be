package com.melnolor.account.affiliate

// Usernames are stored upper-cased and re-validated on every change
fun usernameChangeHandler(viewModel: CreateAffiliateShopViewModel): (String) -> Unit = { value ->
    viewModel.usernameInput.value = value.uppercase()
    viewModel.validateUsername()
}

/**
 * Unlike usernames, descriptions are stored exactly as typed, then re-validated.
 */
fun descriptionChangeHandler(viewModel: CreateAffiliateShopViewModel): (String) -> Unit = { value ->
    viewModel.descriptionInput.value = value
    viewModel.validateDescription()
}
