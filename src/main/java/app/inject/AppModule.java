package app.inject;

import app.api.ForwardingApiService;
import app.net.ApiClientFactory;
import app.net.RetrofitApiProvider;
import app.provider.ImplProvider;

/**
 * Gives the presenters their data manager: the api client over the app's RetrofitApi.
 */
public final class AppModule {

    public ForwardingApiService provideDataManager() {
        return new ForwardingApiService(
                ApiClientFactory.create(new RetrofitApiProvider()).get(),
                ImplProvider.getInstance().get());
    }
}
