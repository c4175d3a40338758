package app.receiver

import app.manager.AppManager

/** The volume receiver AppManager registers: [IndexedBroadcastReceiver] of kind 1. */
class VolumeReceiver(kind: Int, manager: AppManager) : IndexedBroadcastReceiver(kind, manager)
