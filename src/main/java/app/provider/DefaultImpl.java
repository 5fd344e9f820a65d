package app.provider;

/**
 * @Description ApiRepository 的默认实现
 */
public class DefaultImpl implements ApiRepository {

    /**
     * Takes no arguments, so ImplProvider can build a fresh instance on every call.
     */
    public DefaultImpl(){

    }

}
