/*
 * Assembles a Retrofit-backed ApiService from a base URL, converter factories and an OkHttp client
 * builder. The constructor fixes the lists and the base URL and ties three lazies to
 * ServiceFactory tags 0, 1 and 2, so nothing is built until first use. addAuthorization puts
 * interceptors on the lazily resolved client builder. create then builds the client and Retrofit,
 * checks the service interface, and returns the service proxy. Each create builds the client from
 * the builder's interceptors at that moment, so authorizations added later reach only clients from
 * later calls.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.squareup.moshi.Moshi;

import app.media.ErrorFormatter;

import api.ApiService;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiBuilder {
    /**
     * Holds the converter factories, scalars first and Moshi second, which ServiceFactory adds
     * with addConverterFactory.
     */
    public final List callAdapterFactories;
    /**
     * Call adapter factories, empty here, which ServiceFactory adds with addCallAdapterFactory.
     */
    public final List adapterFactories;
    /**
     * Maps each authorization name to its interceptor; the only use is to refuse a duplicate name.
     */
    public final LinkedHashMap<String, Interceptor> authorizations;
    public final Lazy<Retrofit.Builder> builderLazy;
    /**
     * Ends with a slash once construction finishes, which the Retrofit builder in ServiceFactory
     * requires.
     */
    public String baseUrl;
    /**
     * Builder supplied by the caller; when it is null, ServiceFactory tag 1 falls back to
     * okHttpClientLazy.
     */
    public final OkHttpClient.Builder clientBuilder;
    public final Lazy<OkHttpClient.Builder> clientLazy;
    public final Lazy<OkHttpClient.Builder> okHttpClientLazy;

    /** The default base URL: the system property com.belvonor.openapi.baseUrl (DefaultsProvider case 0). */
    public static final Lazy<String> defaultBasePath;

    static {
        defaultBasePath = LazyKt.lazy(new DefaultsProvider(0));
    }

    public ApiBuilder(OkHttpClient.Builder clientBuilder, Moshi.Builder moshiBuilder) {
        List emptyList = EmptyList.INSTANCE;
        Converter.Factory defaultCallAdapterFactory = ScalarsConverterFactory.create();
        Moshi moshiConverterFactory = moshiBuilder.build();
        // Retrofit tries converters in list order, so the scalars converter gets plain types
        // before Moshi.
        List list = CollectionsKt.listOf(new Converter.Factory[]{defaultCallAdapterFactory, MoshiConverterFactory.create(moshiConverterFactory)});
        this.baseUrl = defaultBasePath.getValue();
        this.clientBuilder = clientBuilder;
        this.adapterFactories = emptyList;
        this.callAdapterFactories = list;
        this.authorizations = new LinkedHashMap<>();
        this.builderLazy = LazyKt.lazy(new ServiceFactory(this, 0));
        this.clientLazy = LazyKt.lazy(new ServiceFactory(this, 1));
        this.okHttpClientLazy = LazyKt.lazy(new ServiceFactory(this, 2));
        // A base of x/api becomes x/api/, so it passes the trailing-slash check when the Retrofit
        // builder is first made.
        if (!StringsKt.endsWith(this.baseUrl, "/", false)) {
            this.baseUrl = ErrorFormatter.concat(this.baseUrl, "/");
        }
    }

    public final void addAuthorization(String identifier, Interceptor authorization) {
        LinkedHashMap<String, Interceptor> linkedHashMap = this.authorizations;
        // A second registration under the same name throws, and neither the map nor the
        // interceptor list changes.
        if (!linkedHashMap.containsKey(identifier)) {
            linkedHashMap.put(identifier, authorization);
            this.clientLazy.getValue().interceptors().add(authorization);
            return;
        }
        throw new RuntimeException("auth name " + identifier + " already in api authorizations");
    }

    public final ApiService create() {
        OkHttpClient.Builder client = this.clientLazy.getValue();
        client.getClass();
        // The client is built anew from the shared builder on every call.
        OkHttpClient httpClient = client.build();
        Object value = this.builderLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        Retrofit.Builder converter = (Retrofit.Builder) value;
        // Retrofit.Builder.build():
        // Converters are the configured ones followed by the platform's adapters.
        // The capacity is configured + 1 + built-ins, e.g. 2 + 1 + 2 = 5. BuiltInConverters(0)
        // comes first, then the configured adapters, then the registry's built-ins.
        // Both lists are wrapped unmodifiable before being handed to ApiClient.
        Retrofit apiClient = converter.callFactory(httpClient).build();
            Class service = ApiService.class;
            if (service.isInterface()) {
                // The service interface and all of its super-interfaces must be free of type parameters.
                ArrayDeque arrayDeque = new ArrayDeque(1);
                arrayDeque.add(ApiService.class);
                while (!arrayDeque.isEmpty()) {
                    Class<?> cls = (Class) arrayDeque.removeFirst();
                    if (cls.getTypeParameters().length != 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Type parameters are unsupported on ");
                        sb.append(cls.getName());
                        if (cls != ApiService.class) {
                            sb.append(" which is an interface of ");
                            sb.append(ApiService.class.getName());
                        }
                        throw new IllegalArgumentException(sb.toString());
                    }
                    // Super-interfaces are queued behind the current type, so the walk goes level
                    // by level, and an ancestor reached by two paths is checked twice.
                    Collections.addAll(arrayDeque, cls.getInterfaces());
                }
                return apiClient.create(ApiService.class);
            }
            // Reached only when ApiService is not an interface.
            throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
