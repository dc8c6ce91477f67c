/*
 * Builds the HTTP stack behind the remote data source. provideOkHttpClient creates a client whose
 * interceptor rewrites the headers of each outgoing request and, for camera service calls, its
 * address. provideRetrofit wraps that client with Gson conversion and RxJava2 call adaptation.
 * Neither provider is scoped, so Dagger builds a fresh instance on every request for one.
 */
package ae.quavivik.smb.di.module;

import ae.quavivik.smb.BuildConfig;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // The base URL comes from the smb.base.url system property when that is set, and from the
        // built-in default otherwise; Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("smb.base.url", "https://pay-smbapp.provider.example/SMB_APP/rest/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor passes requests through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient.addInterceptor(loggingInterceptor);

        httpClient.addInterceptor(chain -> {
            Request originalRequest = chain.request();

            // Accept is chosen per URL: a URL containing get-bill-invoice asks for
            // application/pdf, and any other asks for application/json. header replaces an
            // existing value, while addHeader appends one.
            Request.Builder builder = originalRequest.newBuilder()
                    .header("Accept" ,originalRequest.url().toString().contains("get-bill-invoice") ? "application/pdf" :"application/json")
                    .addHeader("Connection", "disConnect")
                    .header("Accept-Encoding", "identity")
                    .method(originalRequest.method(), originalRequest.body());
            // With smb.vsaas.url set, camera service calls go to that address, path kept.
            String vsaasUrl = System.getProperty("smb.vsaas.url");
            if (vsaasUrl != null && originalRequest.url().toString().startsWith("https://videosaas.example/")) {
                // The text after the prefix is appended with no separator, so the property value
                // needs its own trailing slash for the path to join correctly.
                builder.url(vsaasUrl + originalRequest.url().toString().substring("https://videosaas.example/".length()));
            }
            if(BuildConfig.IS_UAT) {
                // UAT builds append this extra header to every request after the URL rewrite.
                builder.addHeader("custom_header", "pre_prod");
            }
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        });
        // The client allows 50 seconds to connect or write and 200 seconds to read, and retries
        // when a connection fails.
        return httpClient
                .connectTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();


    }

}
