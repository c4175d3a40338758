package com.belvonor.ui.component

/**
 * What the system info overlay reports to SystemInfoViewModel.onAnalyticsEvent, which logs it
 * (the subtypes are in app.player; EventDispatcher case 4 names this SystemInfoEvent).
 */
abstract class SystemInfoAnalyticsEvent
