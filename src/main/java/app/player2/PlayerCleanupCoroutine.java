/*
 * Two-argument suspend lambda that runs PlayerSession.cleanUp on its session. invoke uses
 * createCopy to get a copy bound to the given continuation and runs its body at once. The copy
 * keeps only the session and drops the scope argument.
 */
package app.player2;

import continuations.Continuation;

import core.Unit;

import coroutines.ScopeHandle;

import functions.Function2;

import lambdas.SuspendLambda;

import results.ResultChecks;

import session.PlayerSession;

public final class PlayerCleanupCoroutine extends SuspendLambda implements Function2 {
    public final PlayerSession session;

    public PlayerCleanupCoroutine(PlayerSession session, Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeHandle scope = (ScopeHandle) obj;
        PlayerCleanupCoroutine coroutine = (PlayerCleanupCoroutine) createCopy((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is not checked and Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation createCopy(Continuation continuation, Object obj) {
        return new PlayerCleanupCoroutine(this.session, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resumed value before any cleanup runs.
        ResultChecks.throwOnFailure(obj);
        PlayerSession.cleanUp(this.session);
        return Unit.INSTANCE;
    }
}
