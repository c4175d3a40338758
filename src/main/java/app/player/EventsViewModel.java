package app.player;

import androidx.lifecycle.ViewModel;

import app.manager.EventManagerImpl;

/**
 * Only exposes the event manager given at construction.
 */
public final class EventsViewModel extends ViewModel {

	public final EventManagerImpl events;

	public EventsViewModel(EventManagerImpl events) {
		k4.j_2.e(events, "events");

		super();
		this.events = events;
	}
}
