/*
 * Pointer input handler that runs tap gesture detection for a player screen. Each call passes the
 * pointer scope, and a new LifecycleEffectHandler built from this handler's six captured values,
 * to TapGestures.detect.
 */
package app.player2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.dns.RetryPolicy;
import app.player.LifecycleEffectHandler;

import continuations.Continuation;

import core.Unit;

import functions.ActionCallback;

import gestures.TapGestures;

import pointer.PointerScope;

import runtime.StateHolder;

import screens.ScreenHolder;

import suspension.CoroutineSingletons;

import ui.UiModifier;

public final class PointerHandler implements PointerInputEventHandler {
    public final RetryPolicy retryPolicy;
    public final PlayerViewModel viewModel;
    public final ScreenHolder holder;
    public final StateHolder state;
    public final UiModifier modifier;
    public final ActionCallback action;

    public PointerHandler(RetryPolicy retryPolicy, PlayerViewModel viewModel, ScreenHolder holder, StateHolder state, UiModifier modifier, ActionCallback action) {
        this.retryPolicy = retryPolicy;
        this.viewModel = viewModel;
        this.holder = holder;
        this.state = state;
        this.modifier = modifier;
        this.action = action;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        // The inner handler is rebuilt on each invocation from the same final fields, so every
        // call sees the values this handler was created with.
        Object result = TapGestures.detect(pointerScope, new LifecycleEffectHandler(this.retryPolicy, this.viewModel, this.holder, this.state, this.modifier, this.action), continuation);
        // If detection suspends, the suspension marker is passed back so the caller resumes later.
        // Any completed result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
