package com.melnolor.home.loader

import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigJsonKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.model.HomeSignInModelData
import app.config.RemoteConfigRepositoryImpl

/**
 * Every value is read from remote config on each call. The result wraps one HomeSignInModelData
 * built from them.
 */
internal fun FirebaseHomeSectionLoader.fetchSignInSection(): List<HomeSignInModelData> {
    val title = repository.getString(FirebaseRemoteConfigStringKey.HOME_SIGN_IN_TITLE)
    val subTitle = repository.getString(FirebaseRemoteConfigStringKey.HOME_SIGN_IN_SUBTITLE)
    val buttonText = repository.getString(FirebaseRemoteConfigStringKey.HOME_SIGN_IN_BUTTON_TEXT)
    // The boolean and JSON reads need repository to be a RemoteConfigRepositoryImpl, or the cast
    // throws ClassCastException.
    val enableCloseButton = (repository as RemoteConfigRepositoryImpl)
        .getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_HOME_SIGN_IN_CLOSE_BUTTON)
    val signInBenefits = (
        repository.getJson(
            FirebaseRemoteConfigJsonKey.HOME_SIGN_IN_BENEFITS,
            Array<HomeSignInModelData.SignInBenefit>::class.java
        )
    ).toList()
    // Argument order differs from the reads above: signInBenefits comes fourth and
    // enableCloseButton last.
    return listOf(
        HomeSignInModelData(
            title,
            subTitle,
            buttonText,
            signInBenefits,
            enableCloseButton
        )
    )
}
