/*
 * Builds the APIService used for every request: an OkHttp client with 30-second connect, read and
 * write timeouts, a Gson converter that turns JSON replies into the result classes, and an RxJava2
 * call adapter that lets each APIService method return an Observable.
 */
package com.evvalio.oa.dagger;

import android.content.Context;

import com.evvalio.oa.http.APIService;
import com.evvalio.oa.http.Constant;
import com.evvalio.oa.utils.SPUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide bindings: the Retrofit APIService on Constant.BASEURL. Every request carries the login
 * token saved under "token" (read at request time) in the "token" header.
 */
@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public APIService provideAPIService() {
        // The interceptor reads the token again on each request, so a token saved after login is
        // sent without rebuilding the client; header() replaces any token header already set, and
        // the empty default goes out when none is saved.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SPUtils.getString(context, "token", ""))
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(Constant.BASEURL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIService.class);
    }
}
