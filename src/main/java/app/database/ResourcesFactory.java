package app.database;

import android.content.res.Resources;

import ef.b_2;

public final class ResourcesFactory implements rf.a_2 {
    private final AppModule module;

    public ResourcesFactory(AppModule module){
        this.module = module;
    }

    public static ResourcesFactory create(AppModule module){
        return new ResourcesFactory(module);
    }

    public static Resources provideResources(AppModule module){
        return b_2.d(module.getResources());
    }

    @Override
    public Resources get(){
        return provideResources(module);
    }
}
