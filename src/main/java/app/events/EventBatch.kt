package app.events

import app.cache.model.EventRecord

/** Stored events handled together. */
data class EventBatch(val records: List<EventRecord>)
