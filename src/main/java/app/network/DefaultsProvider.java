package app.network;

import runtime.Logger;
import runtime.ThreadPool;

import registry.TypedServiceRegistryBuilder;

import app.dns.JsonHolder;

import values.SafeLazy;
import values.Unit;

import database.ThreadHolder;

import threads.ThreadProvider;

import app.state.SavedStateViewModel;

import checks.ObjectUtil;
import checks.ReflectionFactory;

import json.MoshiBuilder;
import json.MoshiConverterFactory;

import reporting.Reporter;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.SystemClock;

import androidx.lifecycle.L_2;

import com.belvonor.model.APIGoogleProtobufAnyAdapter;
import com.belvonor.openapi.infrastructure.BigDecimalAdapter;
import com.belvonor.openapi.infrastructure.BigIntegerAdapter;
import com.belvonor.openapi.infrastructure.ByteArrayAdapter;
import com.belvonor.openapi.infrastructure.URIAdapter;
import com.belvonor.openapi.infrastructure.UUIDAdapter;

import java.lang.reflect.Method;

import functions.ActionCallback;

/**
 * Supplies default values lazily, one per index.
 */
public final class DefaultsProvider implements ActionCallback {
    public final int index;

    public DefaultsProvider(int i) {
        this.index = i;
    }

    @Override // functions.ActionCallback
    public final Object create() {
        Method method;
        switch (this.index) {
            case 0:
                return System.getProperties().getProperty("com.belvonor.openapi.baseUrl", "http://localhost");
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new ThreadPool(0);
            case 3:
                return new ThreadPool(-1);
            case 4:
                return new L_2();
            case 5:
                TypedServiceRegistryBuilder typedServiceRegistryBuilder = new TypedServiceRegistryBuilder(2);
                ThreadProvider threadProvider = new ThreadProvider(17);
                typedServiceRegistryBuilder.register(ReflectionFactory.classOf(SavedStateViewModel.class), threadProvider);
                return typedServiceRegistryBuilder.build();
            case 6:
                return Boolean.TRUE;
            case 7:
                // elapsedRealtime counts from boot, including deep sleep, and never goes backwards
                // with wall-clock changes.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 8:
                MoshiBuilder moshiBuilder = new MoshiBuilder();
                moshiBuilder.add(new UUIDAdapter());
                moshiBuilder.add(new ByteArrayAdapter());
                moshiBuilder.add(new URIAdapter());
                moshiBuilder.add(new BigDecimalAdapter());
                moshiBuilder.add(new BigIntegerAdapter());
                moshiBuilder.add(new APIGoogleProtobufAnyAdapter());
                return moshiBuilder;
            case 9:
                // The stored defaults must be non-null and a MoshiBuilder, otherwise the check or
                // the cast throws.
                Object value = JsonHolder.defaultsLazy.getValue();
                ObjectUtil.checkNotNullValue(value, "getValue(...)");
                return new MoshiConverterFactory((MoshiBuilder) value);
            case 10:
                // There is no fallback value here, so a missing provider fails loudly instead of
                // producing a default.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11:
                try {
                    // This reflects on a non-public method. Any failure, including an absent
                    // method, yields null rather than an exception, so callers must handle null.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                } catch (Throwable unused) {
                    method = null;
                }
                return method;
            case 12:
                try {
                    // This looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the return type of the stored method. A null or a
                    // throw at any step returns null.
                    Method method2 = (Method) ((SafeLazy) ThreadHolder.lazyMethod).getValue();
                    if (method2 != null) {
                        Class<?> returnType = method2.getReturnType();
                        if (returnType == null) {
                            return null;
                        }
                        return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable unused2) {
                    return null;
                }
            case 13:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                // Unknown indices return null.
                Logger logger = Reporter.INSTANCE;
                return null;
        }
    }
}
