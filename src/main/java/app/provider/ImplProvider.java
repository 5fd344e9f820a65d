/*
 * Supplies DefaultImpl instances as a javax.inject Provider. A nested holder class keeps one
 * shared ImplProvider, created when the holder is first used, while each get() call builds a new
 * DefaultImpl through create().
 */
package app.provider;

import javax.inject.Provider;

/**
 * @Description Api 实现类 Provider
 */
public final class ImplProvider implements Provider<DefaultImpl> {

    public static final class InstanceHolder {
        public static final ImplProvider INSTANCE = new ImplProvider();

        public static ImplProvider getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static ImplProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static DefaultImpl create() {
        return new DefaultImpl();
    }

    @Override
    public DefaultImpl get() {
        return create();
    }

}
