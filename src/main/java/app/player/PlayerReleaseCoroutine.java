/*
 * Coroutine body that restores focus. In mode 0 it asks the player handle for focus, and then, in
 * any mode, it clears focus through the navigator whenever visibleState holds true. Each invoke
 * makes a fresh copy through create, runs it straight away and returns Unit whatever invokeSuspend
 * produced.
 */
package app.player;

import app.media.ErrorFormatter;
import async.Scope;
import coroutines.Continuation;
import focus.FocusHandle;
import focus.FocusNavigator;
import functions.Function2;
import lambdas.SuspendLambda;
import lang.Unit;
import results.ResultChecks;
import runtime.ValueState;

public final class PlayerReleaseCoroutine extends SuspendLambda implements Function2 {
   public final int mode;
   public final FocusHandle player;
   public final FocusNavigator navigator;
   public final ValueState visibleState;

   public PlayerReleaseCoroutine(int m, FocusHandle player, FocusNavigator navigator, ValueState state, Continuation continuation) {
      super(2,continuation);
      this.mode=m;
      this.player=player;
      this.navigator=navigator;
      this.visibleState=state;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Scope scope = (Scope) p1;
      // create takes the continuation first; the scope, passed as the value, is not kept by the
      // new instance.
      PlayerReleaseCoroutine coroutine = (PlayerReleaseCoroutine) create((Continuation) p2, scope);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      ValueState state = this.visibleState;
      return new PlayerReleaseCoroutine(this.mode, this.player, this.navigator, state, completion);
   }

   @Override
   public final Object invokeSuspend(Object p1) {
      ResultChecks.throwOnFailure(p1);
      if (mode == 0 ) {
         if ( player != null ) {
            FocusHandle.requestFocus(player);
         }
      }
      // visibleState must hold a non-null Boolean, because its value is unboxed directly.
      if ( (Boolean) visibleState.getValue() ) {
         ErrorFormatter.clearFocus(navigator);
      }
      return Unit.INSTANCE;
   }
}
