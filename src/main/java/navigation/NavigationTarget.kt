package navigation

/**
 * How a toolbar handles its navigation icon: NavigationSelfManaged, MainActivityNavigation or
 * DefaultButtonAction (none).
 */
abstract class NavigationTarget
