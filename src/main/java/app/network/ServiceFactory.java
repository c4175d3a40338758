package app.network;

import http.Call;
import http.HttpClient;
import http.Url;
import http.UrlBuilder;

import collections.ListUtils;

import rest.ConverterFactory;
import rest.FileManager;
import rest.PrepareNextJob;

import logging.LogLevel;
import logging.LoggingInterceptor;

import functions.ActionCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lazy factory behind ApiBuilder's three lazies. Index 0 builds the FileManager from baseUrl and
 * the factory lists, 1 picks the client builder, and any other index builds a fresh Call with body
 * logging.
 */
public final class ServiceFactory implements ActionCallback {
    public final int index;
    public final ApiBuilder owner;

    public ServiceFactory(ApiBuilder apiBuilder, int i) {
        this.index = i;
        this.owner = apiBuilder;
    }

    @Override // functions.ActionCallback
    public final Object create() {
        Call client;
        switch (this.index) {
            case 0:
                FileManager converter = new FileManager();
                ApiBuilder apiBuilder = this.owner;
                String baseUrl = apiBuilder.baseUrl;
                Objects.requireNonNull(baseUrl, "baseUrl == null");
                UrlBuilder urlBuilder = new UrlBuilder();
                urlBuilder.parse(null, baseUrl);
                Url url = urlBuilder.build();
                ArrayList arrayList = url.pathSegments;
                if (!"".equals(arrayList.get(arrayList.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + url);
                }
                converter.url = url;
                // Factories are copied in list order, so their relative order is kept.
                for (ConverterFactory factory : (List<ConverterFactory>) apiBuilder.adapterFactories) {
                    ArrayList converterFactories = converter.converterFactories;
                    // A null entry throws after the entries before it have already been added.
                    Objects.requireNonNull(factory, "factory == null");
                    converterFactories.add(factory);
                }
                for (PrepareNextJob factory : (List<PrepareNextJob>) apiBuilder.callAdapterFactories) {
                    ArrayList callAdapterFactories = converter.callAdapterFactories;
                    Objects.requireNonNull(factory, "factory == null");
                    callAdapterFactories.add(factory);
                }
                return converter;
            case 1:
                ApiBuilder apiBuilder2 = this.owner;
                client = apiBuilder2.clientBuilder;
                // An explicitly supplied builder wins, so the default logging builder is only
                // built when none was given.
                if (client == null) {
                    client = (Call) apiBuilder2.okHttpClientLazy.getValue();
                }
                return client;
            default:
                ApiBuilder apiBuilder3 = this.owner;
                HttpClient httpClient = new HttpClient(new Call());
                // Every setting of a freshly built default client is copied into a new builder.
                // The interceptor lists are copied element by element rather than shared.
                Call newBuilder = new Call();
                {
                    newBuilder.dispatcher = httpClient.dispatcher;
                    newBuilder.connectionPool = httpClient.connectionPool;
                    ListUtils.addAll(newBuilder.interceptors, httpClient.interceptors);
                    ListUtils.addAll(newBuilder.networkInterceptors, httpClient.networkInterceptors);
                    newBuilder.eventListenerFactory = httpClient.eventListenerFactory;
                    newBuilder.retryOnConnectionFailure = httpClient.retryOnConnectionFailure;
                    newBuilder.authenticator = httpClient.authenticator;
                    newBuilder.followRedirects = httpClient.followRedirects;
                    newBuilder.followSslRedirects = httpClient.followSslRedirects;
                    newBuilder.cookieJar = httpClient.cookieJar;
                    newBuilder.cache = httpClient.cache;
                    newBuilder.dns = httpClient.dns;
                    newBuilder.proxy = httpClient.proxy;
                    newBuilder.proxySelector = httpClient.proxySelector;
                    newBuilder.proxyAuthenticator = httpClient.proxyAuthenticator;
                    newBuilder.socketFactory = httpClient.socketFactory;
                    newBuilder.sslSocketFactory = httpClient.sslSocketFactory;
                    newBuilder.trustManager = httpClient.trustManager;
                    newBuilder.connectionSpecs = httpClient.connectionSpecs;
                    newBuilder.protocols = httpClient.protocols;
                    newBuilder.hostnameVerifier = httpClient.hostnameVerifier;
                    newBuilder.certificatePinner = httpClient.certificatePinner;
                    newBuilder.certificateChainCleaner = httpClient.certificateChainCleaner;
                    newBuilder.callTimeout = httpClient.callTimeout;
                    newBuilder.connectTimeout = httpClient.connectTimeout;
                    newBuilder.readTimeout = httpClient.readTimeout;
                    newBuilder.writeTimeout = httpClient.writeTimeout;
                    newBuilder.pingInterval = httpClient.pingInterval;
                    newBuilder.minWebSocketMessageToCompress = httpClient.minWebSocketMessageToCompress;
                    newBuilder.routeDatabase = httpClient.routeDatabase;
                }
                // The logger is appended after the copied interceptors. Authorizations later added
                // through addAuthorization land after it in the same list.
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new ActionHandler(0, apiBuilder3));
                // BODY logs full request and response bodies, not just headers.
                loggingInterceptor.level = LogLevel.BODY;
                newBuilder.interceptors.add(loggingInterceptor);
                return newBuilder;
        }
    }
}
