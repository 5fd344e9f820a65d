/*
 * Supplies ApiClientImpl instances as a Provider. Each get() takes a fresh RetrofitApi from the
 * wrapped provider and wraps it, so this factory caches no client itself.
 */
package app.net;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider<ApiClientImpl> {
    public final Provider<RetrofitApi> apiProvider;

    public ApiClientFactory(Provider<RetrofitApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiClientFactory create(Provider<RetrofitApi> apiProvider) {
        return new ApiClientFactory(apiProvider);
    }

    public static ApiClientImpl createApiClient(RetrofitApi api) {
        return new ApiClientImpl(api);
    }

    @Override
    public ApiClientImpl get() {
        return createApiClient(apiProvider.get());
    }
}
