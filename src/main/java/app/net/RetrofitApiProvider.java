/*
 * Builds the single RetrofitApi lazily and shares it: api() creates it once under a lock, and
 * get() lets it serve as an injectable Provider. Every request goes through an OkHttp client with
 * 15-second connect and read timeouts and an interceptor that adds the session token when the user
 * is logged in.
 */
package app.net;

import app.prefs.UserSession;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one RetrofitApi of the app. The server's address is the system property
 * "app.baseUrl" (read once, when the api is first built), by default this machine.
 */
public final class RetrofitApiProvider implements Provider<RetrofitApi> {
    public static final String BASE_URL_PROPERTY = "app.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    /** Header that carries the login token. */
    public static final String TOKEN_HEADER = "token";

    /**
     * volatile makes the double-checked null test in api() see a fully built instance from other
     * threads.
     */
    private static volatile RetrofitApi api;

    public static String baseUrl() {
        // Reads the property on every call, but api() calls this only once, so setting the
        // property after the first api() call no longer changes where requests go. Retrofit also
        // requires the URL's path to end with a slash.
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Logged in: every call carries the session's token.
                    if (UserSession.getInstance().isLoggedIn()) {
                        builder.header(TOKEN_HEADER, UserSession.getInstance().getToken());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    public static RetrofitApi api() {
        if (api == null) {
            synchronized (RetrofitApiProvider.class) {
                if (api == null) {
                    api = new Retrofit.Builder()
                            .baseUrl(baseUrl())
                            .client(client())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            .build()
                            .create(RetrofitApi.class);
                }
            }
        }
        return api;
    }

    @Override
    public RetrofitApi get() {
        return api();
    }
}
