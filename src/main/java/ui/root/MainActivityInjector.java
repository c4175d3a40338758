package ui.root;

import app.download.PlayerRepository;

import com.belvonor.ui.MainActivity;

import di.ActivityComponentImpl;
import di.SingletonComponentImpl;

import app.manager.EventManagerImpl;
import player.PlayerManager;

public final class MainActivityInjector implements d.b_2 {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.l_2 context) {
        MainActivity target = activity;
        // The injected flag makes this run once; later calls leave the activity's fields as they
        // are.
        if (!target.injected) {
            target.injected = true;
            // The cast requires generatedComponent() to return an ActivityComponentImpl; any other
            // type throws ClassCastException here.
            SingletonComponentImpl component = ((ActivityComponentImpl) (MainActivityEntryPoint) target.generatedComponent()).singleton;
            target.events = (EventManagerImpl) component.eventManagerProvider.get();
            PlayerManager playerManager = (PlayerManager) component.playerManagerProvider.get();
            PlayerRepository playerRepository = (PlayerRepository) component.playerRepositoryProvider.get();
            EventManagerImpl eventManager = (EventManagerImpl) component.eventManagerProvider.get();
        }
    }
}
