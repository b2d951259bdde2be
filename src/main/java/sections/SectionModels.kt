package sections

// The home screen's section types under the names the composables use.
typealias HomeSectionModel = home.model.LoadingData
typealias ContentSectionModel = home.model.HomeSection
