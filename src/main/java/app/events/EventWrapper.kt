package app.events

import app.cache.model.EventRecord

/** An event on its way to the event table. */
data class EventWrapper(val record: EventRecord)
