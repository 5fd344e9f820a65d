package app.provider;

/**
 * Marker for the app's data repository; ForwardingApiService and DefaultImpl carry it.
 */
public interface ApiRepository {
}
