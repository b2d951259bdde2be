package com.melnolor.app

import com.melnolor.OnboardingMarker
import promo.PromoMarker
import startup.StartupMarker

// Types that AppStartupHandler binds and that nothing else in the app holds yet.

class OnboardingManager : OnboardingMarker

class MelnolorMainActivityRedesign : StartupMarker

class PromoBannerLogic : PromoMarker

/** The account page's top app bar; [onNavClick] runs when its navigation icon is tapped. */
class AccountTopAppBarWidget(val onNavClick: () -> Unit)

/** Goes back one step in the hub's navigation. */
interface HubNavigator {
    fun onNavigateBack()
}
