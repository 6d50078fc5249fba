package app.database;

import com.brinovan.multiplex.network.api_client.SeatSchemeClient;

import ef.b_2;

public final class ApiServiceFactory implements rf.a_2 {
    private final AppModule module;

    public ApiServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ApiServiceFactory create(AppModule module){
        return new ApiServiceFactory(module);
    }

    public static SeatSchemeClient provideApiService(AppModule module){
        return b_2.d(module.getApiService());
    }

    @Override
    public SeatSchemeClient get(){
        return provideApiService(module);
    }
}
