/*
 * Supplies the Android Resources of the module's stored context through AppModule.getResources.
 * Each get() repeats the lookup, and a null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.res.Resources;


public final class ResourcesFactory implements Factory<Resources> {
    private final AppModule module;

    public ResourcesFactory(AppModule module){
        this.module = module;
    }

    public static ResourcesFactory create(AppModule module){
        return new ResourcesFactory(module);
    }

    public static Resources provideResources(AppModule module){
        return Preconditions.checkNotNullFromProvides(module.getResources());
    }

    @Override
    public Resources get(){
        return provideResources(module);
    }
}
