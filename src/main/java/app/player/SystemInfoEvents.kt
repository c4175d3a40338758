package app.player

import com.belvonor.ui.component.SystemInfoAnalyticsEvent

// The overlay's events (SystemInfoAnalyticsEvent), as EventDispatcher case 4 and WelcomeEffect name them.

/** Close pressed. */
object SystemInfoCloseClick : SystemInfoAnalyticsEvent()

/** Flush pressed; the confirm dialog opens. */
object SystemInfoFlushClick : SystemInfoAnalyticsEvent()

/** Exit pressed. */
object SystemInfoExitClick : SystemInfoAnalyticsEvent()

/** The flush confirm dialog is shown. */
object FlushAlertShown : SystemInfoAnalyticsEvent()

/** The flush confirmed (WelcomeEffect sends it; it named it ResetEvent). */
object FlushAlertConfirmed : SystemInfoAnalyticsEvent()

/** The flush dialog's cancel button. */
object FlushAlertCancelled : SystemInfoAnalyticsEvent()

/** The flush dialog dismissed (back or outside). */
object FlushAlertDismissed : SystemInfoAnalyticsEvent()
