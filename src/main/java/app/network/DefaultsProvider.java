/*
 * Supplies a default value or factory chosen by the tag fixed at construction, for lazies and
 * other holders that take a no-argument function. The tags cover a base URL from a system
 * property, view-model factories, a Moshi builder with custom adapters, a clock reading and
 * reflective lookups into SQLiteDatabase. Two tags throw for a missing composition local, and
 * every unlisted tag returns null. invoke computes its value again on each call, so caching is up
 * to the caller, such as the lazies in ApiBuilder.
 */
package app.network;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import app.dns.JsonHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.state.SavedStateViewModel;

import com.squareup.moshi.Moshi;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.SystemClock;

import com.belvonor.model.APIGoogleProtobufAnyAdapter;
import com.belvonor.openapi.infrastructure.BigDecimalAdapter;
import com.belvonor.openapi.infrastructure.BigIntegerAdapter;
import com.belvonor.openapi.infrastructure.ByteArrayAdapter;
import com.belvonor.openapi.infrastructure.URIAdapter;
import com.belvonor.openapi.infrastructure.UUIDAdapter;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class DefaultsProvider implements Function0 {
    public final int index;

    public DefaultsProvider(int i) {
        this.index = i;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        Method method;
        // Tags 2 and 3 and any tag above 13 fall to default and return null.
        switch (this.index) {
            case 0:
                // A set property wins; otherwise a local default is returned, which ApiBuilder
                // then ends with a slash.
                return System.getProperties().getProperty("com.belvonor.openapi.baseUrl", "http://localhost");
            case 1:
                return Unit.INSTANCE;
            case 4:
                return new SavedStateViewModelFactory();
            case 5:
                InitializerViewModelFactoryBuilder typedServiceRegistryBuilder = new InitializerViewModelFactoryBuilder();
                // Each SavedStateViewModel gets a saved-state handle made from the creation extras
                // given when it is created.
                Function1<CreationExtras, SavedStateViewModel> threadProvider = extras -> new SavedStateViewModel(SavedStateHandleSupport.createSavedStateHandle(extras));
                typedServiceRegistryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(SavedStateViewModel.class), threadProvider);
                return typedServiceRegistryBuilder.build();
            case 6:
                return Boolean.TRUE;
            case 7:
                // Read afresh on every invoke, in milliseconds since boot.
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 8:
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                moshiBuilder.add(new UUIDAdapter());
                moshiBuilder.add(new ByteArrayAdapter());
                moshiBuilder.add(new URIAdapter());
                moshiBuilder.add(new BigDecimalAdapter());
                moshiBuilder.add(new BigIntegerAdapter());
                moshiBuilder.add(new APIGoogleProtobufAnyAdapter());
                // Returns the builder rather than a Moshi, so callers can still add adapters
                // before building.
                return moshiBuilder;
            case 9:
                // Unlike tag 8, this builds a Moshi from the shared builder held by JsonHolder.
                Object value = JsonHolder.defaultsLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return ((Moshi.Builder) value).build();
            case 10:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11:
                try {
                    // getThreadSession is not public, so it is looked up as a declared method and
                    // made accessible; any failure, including a missing method, gives null instead
                    // of an exception.
                    method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                } catch (Throwable unused) {
                    method = null;
                }
                return method;
            case 12:
                try {
                    // Reuses tag 11 to reach the session class through the method's return type,
                    // then looks up its four-argument beginTransaction; every failure path returns
                    // null.
                    Method method2 = (Method) new DefaultsProvider(11).invoke();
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
                return null;
        }
    }
}
