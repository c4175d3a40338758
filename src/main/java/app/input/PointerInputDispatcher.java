/*
 * Turns a target object into a pointer-input handler: each invocation starts the gesture, tracking
 * or observer routine chosen by mode, passing along the pointer scope and continuation. Every
 * branch passes the suspension marker through when the routine suspends and returns V3.o_2.a
 * otherwise, so the caller gets one completion value whatever the routine itself returned.
 */
package app.input;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import control.Controller;
import control.ControllerAction;
import control.ControllerEffect;
import control.ControllerState;
import flow.Transform;
import gesture.Callback;
import gesture.GestureDetector;
import gesture.GestureLoop;
import gesture.Session;
import gesture.SessionTask;
import handlers.Handler2;
import listeners.Listener;
import observer.Observer;
import observer.ObserverTask;
import queue.Queue;
import tracking.Tracker;
import tracking.TrackerTask;

public final class PointerInputDispatcher implements PointerInputEventHandler {
    public final int mode;
    public final Object target;

    public PointerInputDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Each mode starts a different pointer handler for the captured target.
    @Override
    public final Object invoke(p0.v_2 scope, Z3.c_2 continuation) {
        switch (mode) {
            case 0:
                {
                    // The target is cast only here, at invocation time, so a target that does not
                    // match its mode fails with ClassCastException on the first pointer event
                    // rather than at construction.
                    Object result = u4.A_2.h(new PointerScopeTask((InputState) this.target, scope, null), continuation);
                    return result != a4.a_2.COROUTINE_SUSPENDED ? V3.o_2.a : result;
                }
            case 1:
                {
                    Object result = u4.A_2.h(new TrackerTask(scope, (Tracker) this.target, null), continuation);
                    return result != a4.a_2.COROUTINE_SUSPENDED ? V3.o_2.a : result;
                }
            case 2:
                {
                    Controller controller = (Controller) this.target;
                    // One Controller is shared by the detection action and the callback, so both
                    // act on the same controller.
                    Object result = GestureDetector.detect(scope, new ControllerAction(controller, null), new InputCallback(24, controller), continuation);
                    return result != a4.a_2.COROUTINE_SUSPENDED ? V3.o_2.a : result;
                }
            case 3:
                {
                    Object result = GestureLoop.run(scope, new ControllerEffect((ControllerState) this.target, null), continuation);
                    return result != a4.a_2.COROUTINE_SUSPENDED ? V3.o_2.a : result;
                }
            case 4:
                {
                    // Each invocation builds a fresh queue that the transform, handler and
                    // listener all share, so they exchange state only within this one call; the
                    // two callbacks differ only in their int argument.
                    Queue queue = new Queue();
                    Session session = (Session) this.target;
                    Transform transform = new Transform(5, session, queue);
                    Handler2 handler = new Handler2(queue, scope, session, 17);
                    Callback first = new Callback(session, 0);
                    Callback second = new Callback(session, 1);
                    Listener listener = new Listener(8, queue, session);
                    Object result = u4.A_2.h(new SessionTask(session, scope, transform, handler, first, second, listener, null), continuation);
                    return result != a4.a_2.COROUTINE_SUSPENDED ? V3.o_2.a : result;
                }
            default:
                {
                    // Modes above 4, and negative modes, fall through to the observer loop.
                    Object result = GestureLoop.run(scope, new ObserverTask((Observer) this.target, null), continuation);
                    return result != a4.a_2.COROUTINE_SUSPENDED ? V3.o_2.a : result;
                }
        }
    }
}
