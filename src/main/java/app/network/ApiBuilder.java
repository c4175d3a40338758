package app.network;

import auth.Authorization;

import http.ApiClient;
import http.Call;
import http.HttpClient;
import http.Url;

import app.dns.Collections2;

import lazy.LazyUtils;

import values.Lazy;

import collections.EmptyList;

import rest.AdapterRegistry;
import rest.BuiltInConverters;
import rest.FileManager;
import rest.PersistentCleanupContinuation;
import rest.Platform;
import rest.PrepareNextJob;
import rest.StateFlowFactory;

import adapters.ModelAdapter;

import app.media.ErrorFormatter;

import checks.ObjectUtil;

import device.DeviceInfo;

import json.MoshiBuilder;
import json.MoshiConverterFactory;

import strings.Strings;

import api.ApiService;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds API configuration. The lazies build the client builder, the FileManager and the default
 * client once, on first use.
 */
public final class ApiBuilder {
    public final List callAdapterFactories;
    public final List adapterFactories;
    public final LinkedHashMap<String, Authorization> authorizations;
    public final Lazy<FileManager> builderLazy;
    public String baseUrl;
    public final Call clientBuilder;
    public final Lazy<Call> clientLazy;
    public final Lazy<Call> okHttpClientLazy;

    static {
        LazyUtils.lazy(new DefaultsProvider(0));
    }

    public ApiBuilder(Call clientBuilder, MoshiBuilder moshiBuilder) {
        List emptyList = EmptyList.INSTANCE;
        BuiltInConverters defaultCallAdapterFactory = new BuiltInConverters(2);
        MoshiConverterFactory moshiConverterFactory = new MoshiConverterFactory(moshiBuilder);
        // Call adapters are BuiltInConverters(2) followed by the Moshi-backed ModelAdapter.
        // adapterFactories starts empty.
        List list = Collections2.listOf(new PrepareNextJob[]{defaultCallAdapterFactory, new ModelAdapter(moshiConverterFactory)});
        this.baseUrl = "https://api.example/";
        this.clientBuilder = clientBuilder;
        this.adapterFactories = emptyList;
        this.callAdapterFactories = list;
        this.authorizations = new LinkedHashMap<>();
        this.builderLazy = LazyUtils.lazy(new ServiceFactory(this, 0));
        this.clientLazy = LazyUtils.lazy(new ServiceFactory(this, 1));
        this.okHttpClientLazy = LazyUtils.lazy(new ServiceFactory(this, 2));
        // ServiceFactory case 0 rejects a base URL without a trailing slash. Later changes to the
        // public baseUrl skip this step, and are ignored once builderLazy has run.
        if (!Strings.endsWith(this.baseUrl, "/")) {
            this.baseUrl = ErrorFormatter.concat(this.baseUrl, "/");
        }
    }

    public final void addAuthorization(String identifier, Authorization authorization) {
        LinkedHashMap<String, Authorization> linkedHashMap = this.authorizations;
        // Duplicate names throw. Each new authorization is also appended to the client builder's
        // interceptors, which forces clientLazy.
        if (!linkedHashMap.containsKey(identifier)) {
            linkedHashMap.put(identifier, authorization);
            this.clientLazy.getValue().interceptors.add(authorization);
            return;
        }
        throw new RuntimeException(DeviceInfo.format("auth name ", identifier, " already in api authorizations"));
    }

    public final Object create() {
        Call client = this.clientLazy.getValue();
        client.getClass();
        HttpClient httpClient = new HttpClient(client);
        Object value = this.builderLazy.getValue();
        ObjectUtil.checkNotNullValue(value, "getValue(...)");
        FileManager converter = (FileManager) value;
        if (converter.url != null) {
            Platform platform = StateFlowFactory.platform;
            AdapterRegistry adapterRegistry = StateFlowFactory.adapterRegistry;
            ArrayList callAdapterFactories = converter.converterFactories;
            // Converters are the configured ones followed by the platform's adapters.
            ArrayList arrayList = new ArrayList(callAdapterFactories);
            List adaptersFor = adapterRegistry.adaptersFor(platform);
            arrayList.addAll(adaptersFor);
            List builtIns = adapterRegistry.builtIns();
            int size = builtIns.size();
            ArrayList list = converter.callAdapterFactories;
            // The capacity is configured + 1 + built-ins, e.g. 2 + 1 + 2 = 5. BuiltInConverters(0)
            // comes first, then the configured adapters, then the registry's built-ins.
            List arrayList2 = new ArrayList(list.size() + 1 + size);
            arrayList2.add(new BuiltInConverters(0));
            arrayList2.addAll(list);
            arrayList2.addAll(builtIns);
            Url url = converter.url;
            // Both lists are wrapped unmodifiable before being handed to ApiClient.
            List unmodifiableList = Collections.unmodifiableList(arrayList2);
            List converters = Collections.unmodifiableList(arrayList);
            adaptersFor.size();
            ApiClient apiClient = new ApiClient();
            apiClient.serviceMethodCache = new ConcurrentHashMap();
            apiClient.callFactory = httpClient;
            apiClient.baseUrl = url;
            apiClient.callAdapters = unmodifiableList;
            apiClient.converters = converters;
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
                    // This walks breadth-first through every super-interface.
                    Collections.addAll(arrayDeque, cls.getInterfaces());
                }
                // Every call on ApiService is routed through PersistentCleanupContinuation with
                // this ApiClient.
                return Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new PersistentCleanupContinuation(apiClient));
            }
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        throw new IllegalStateException("Base URL required.");
    }
}
