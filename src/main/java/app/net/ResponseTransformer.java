package app.net;

import com.telvito.qyyz.core.http.ApiException;
import com.telvito.qyyz.core.http.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Unwraps the server's BaseResponse: success gives its data, any other code an ApiException.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess()) {
                return Observable.just(response.getData());
            }
            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
        });
    }
}
