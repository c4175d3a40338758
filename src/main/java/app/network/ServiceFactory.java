/*
 * Builds the three lazily made parts of an ApiBuilder, chosen by tag. Tag 0 gives a Retrofit
 * builder, tag 1 the client builder to use, and any other tag a default client builder with
 * body-level logging. Tag 0 reads the owner's base URL and factory lists only when it is first
 * resolved, and tag 1 resolves the default builder only when the owner got none.
 */
package app.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ServiceFactory implements Function0 {
    public final int index;
    public final ApiBuilder owner;

    public ServiceFactory(ApiBuilder apiBuilder, int i) {
        this.index = i;
        this.owner = apiBuilder;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        OkHttpClient.Builder client;
        switch (this.index) {
            case 0:
                Retrofit.Builder converter = new Retrofit.Builder();
                ApiBuilder apiBuilder = this.owner;
                String baseUrl = apiBuilder.baseUrl;
                Objects.requireNonNull(baseUrl, "baseUrl == null");
                HttpUrl url = HttpUrl.get(baseUrl);
                List arrayList = url.pathSegments();
                // A base ending in a slash has an empty last path segment; x/api ends in the
                // segment api and is rejected.
                if (!"".equals(arrayList.get(arrayList.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + url);
                }
                converter.baseUrl(url);
                // Call adapters are added first and converters second, each in list order; a null
                // entry throws.
                for (CallAdapter.Factory factory : (List<CallAdapter.Factory>) apiBuilder.adapterFactories) {
                    Objects.requireNonNull(factory, "factory == null");
                    converter.addCallAdapterFactory(factory);
                }
                for (Converter.Factory factory : (List<Converter.Factory>) apiBuilder.callAdapterFactories) {
                    Objects.requireNonNull(factory, "factory == null");
                    converter.addConverterFactory(factory);
                }
                return converter;
            case 1:
                ApiBuilder apiBuilder2 = this.owner;
                client = apiBuilder2.clientBuilder;
                // A supplied builder is used as it is, so the logging interceptor is added only
                // when no builder was passed.
                if (client == null) {
                    client = (OkHttpClient.Builder) apiBuilder2.okHttpClientLazy.getValue();
                }
                return client;
            default:
                ApiBuilder apiBuilder3 = this.owner;
                // Copying a builder from a fresh client starts it from OkHttp's default settings.
                OkHttpClient httpClient = new OkHttpClient();
                OkHttpClient.Builder newBuilder = httpClient.newBuilder();
                // The logger is appended after the copied interceptors. Authorizations later added
                // through addAuthorization land after it in the same list.
                // ApiBuilder sets no logger (ActionHandler.logMessage), so the messages go nowhere.
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> apiBuilder3.getClass());
                // BODY level logs the headers and full bodies of both requests and responses.
                loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                newBuilder.interceptors().add(loggingInterceptor);
                return newBuilder;
        }
    }
}
