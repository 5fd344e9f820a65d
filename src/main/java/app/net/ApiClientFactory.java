package app.net;

import z4.PresenterProvider;

public final class ApiClientFactory implements PresenterProvider<ApiClientImpl> {
    public final PresenterProvider<RetrofitApi> apiProvider;

    public ApiClientFactory(PresenterProvider<RetrofitApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ApiClientFactory create(PresenterProvider<RetrofitApi> apiProvider) {
        return new ApiClientFactory(apiProvider);
    }

    public static ApiClientImpl createApiClient(RetrofitApi api) {
        return new ApiClientImpl(api);
    }

    /**
     * Calls apiProvider.get() on every call and wraps the result in a new ApiClientImpl, so
     * instances are never reused.
     */
    @Override
    public ApiClientImpl get() {
        return createApiClient(apiProvider.get());
    }
}
