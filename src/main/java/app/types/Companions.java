package app.types;

// Companion objects of the enums in this package; nothing calls a member of them.
final class AdPartnerCompanion {
}

final class ApiEndpointCompanion {
}

final class CreativeMediaTypeCompanion {
}

final class CreativeTypeCompanion {
}

final class DistributionModeCompanion {
}

final class DownloadStateCompanion {
}

final class HorizontalAlignmentCompanion {
}

final class HttpMethodCompanion {
}

final class InputSignalTypeCompanion {
}

final class LogCategoryCompanion {
}

final class PlaybackStateCompanion {
}

final class ScreenOrientationCompanion {
}

final class TemperatureUnitCompanion {
}

final class VerticalAlignmentCompanion {
}

final class VideoTrackingEventCompanion {
}

