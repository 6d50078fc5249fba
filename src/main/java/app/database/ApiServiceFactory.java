/*
 * Supplies the SeatSchemeClient that AppModule.getApiService reads from the application object.
 * get() repeats the lookup on each call, and a null result makes checkNotNullFromProvides throw a
 * NullPointerException.
 */
package app.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.brinovan.multiplex.network.api_client.SeatSchemeClient;


public final class ApiServiceFactory implements Factory<SeatSchemeClient> {
    private final AppModule module;

    public ApiServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ApiServiceFactory create(AppModule module){
        return new ApiServiceFactory(module);
    }

    public static SeatSchemeClient provideApiService(AppModule module){
        return Preconditions.checkNotNullFromProvides(module.getApiService());
    }

    @Override
    public SeatSchemeClient get(){
        return provideApiService(module);
    }
}
