/*
 * Supplies the application Context from a ContextModule as a Dagger Factory.
 */
package module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    public final ContextModule module;

    public ContextModule_ProvideContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Delegates to the static method, so instance and static lookups share the null check.
        return provideContext(module);
    }

    public static ContextModule_ProvideContextFactory create(ContextModule module) {
        return new ContextModule_ProvideContextFactory(module);
    }

    public static Context provideContext(ContextModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a Context from here is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideContext());
    }
}
