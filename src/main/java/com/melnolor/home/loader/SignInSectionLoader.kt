package com.melnolor.home.loader

import androidx.work.impl.model.f_2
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
    val title = f_2.F(repository, FirebaseRemoteConfigStringKey.HOME_SIGN_IN_TITLE)
    val subTitle = f_2.F(repository, FirebaseRemoteConfigStringKey.HOME_SIGN_IN_SUBTITLE)
    val buttonText = f_2.F(repository, FirebaseRemoteConfigStringKey.HOME_SIGN_IN_BUTTON_TEXT)
    // The boolean and JSON reads need repository to be a RemoteConfigRepositoryImpl, or the cast
    // throws ClassCastException.
    val enableCloseButton = (repository as RemoteConfigRepositoryImpl)
        .getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_HOME_SIGN_IN_CLOSE_BUTTON)
    val signInBenefits = kotlin.collections.d_2.t0(
        (repository as RemoteConfigRepositoryImpl).getJson(
            FirebaseRemoteConfigJsonKey.HOME_SIGN_IN_BENEFITS,
            Array<HomeSignInModelData.SignInBenefit>::class.java
        )
    )
    // Argument order differs from the reads above: enableCloseButton comes second and buttonText
    // last.
    return com.norvotec.api.CompatUtils.singletonList2(
        HomeSignInModelData(
            title,
            enableCloseButton,
            subTitle,
            signInBenefits,
            buttonText
        )
    )
}
