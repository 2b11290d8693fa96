/*
 * Holds the one Retrofit client for the web API, created on first use with a base address read
 * once from a system property. Gson turns bodies to and from the entity classes. The RxJava
 * adapter turns each call into a Single of the whole Response, so an HTTP error status arrives as
 * an unsuccessful Response. Only a failure to get any answer ends the Single with an error.
 * Callers supply the Authorization header themselves on each call.
 */
package it.prilabex.remotecontrol.mvp.components;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.HeaterStateUpdate;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Single;

/**
 * The maker's cloud web API. Its address is the setting {@link #BASE_URL_PROPERTY}; without it the cloud's own
 * address is used.
 */
public class WebApi {

    /**
     * System property that points the app at another server, e.g. a local stand-in.
     */
    public static final String BASE_URL_PROPERTY = "it.prilabex.remotecontrol.baseUrl";
    /**
     * WebService paths are relative and resolve against this base, so the base must end with a
     * slash, including any base set through the property.
     */
    private static final String DEFAULT_BASE_URL = "http://heater-docs.example/api/";

    /**
     * Set once by get() and never reset, so the first base address holds for the life of the
     * process.
     */
    private static WebApi instance;

    private final WebService service;

    /**
     * Private, so get() is the only way to obtain the client.
     */
    private WebApi(String baseUrl) {
        // Only the fields marked @Expose travel, so the entities' proxies and back-references stay out.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(WebService.class);
    }

    /**
     * synchronized so that two threads calling get() first cannot build two clients.
     */
    public static synchronized WebApi get() {
        if (instance == null) {
            // The property is read only here, so setting it after the first get() has no effect.
            instance = new WebApi(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        }
        return instance;
    }

    public WebService getService() {
        return service;
    }

    /**
     * Every call but sign in, account registration, password reset and the product list carries the account's
     * token as "Bearer token" in the Authorization header.
     */
    public interface WebService {

        /**
         * Sends the address and password as form fields. RequestFlow takes the token from the
         * BaseBody data of the answer and stores it with the account.
         */
        @FormUrlEncoded
        @POST("Account/Login")
        Single<Response<BaseBody<String>>> login(@Field("Email") String email, @Field("Password") String password);

        @FormUrlEncoded
        @POST("Account/Register")
        Single<Response<BaseBody<String>>> register(@Field("Email") String email, @Field("Password") String password);

        @FormUrlEncoded
        @POST("Account/ResetPassword")
        Single<Response<BaseBody<String>>> resetPassword(@Field("Email") String email);

        /**
         * The header value is sent as given, so the caller must build it in full.
         */
        @GET("Heaters")
        Single<Response<BaseBody<List<Heater>>>> getHeaters(@Header("Authorization") String token);

        /**
         * The mac argument fills {mac} in the path as one encoded path segment.
         */
        @GET("Heaters/{mac}")
        Single<Response<BaseBody<Heater>>> getHeater(@Header("Authorization") String token, @Path("mac") String mac);

        @GET("Heaters/{mac}/Status")
        Single<Response<BaseBody<HeaterStateUpdate>>> getHeaterStatus(@Header("Authorization") String token,
                                                                      @Path("mac") String mac);

        @GET("Heaters/{mac}/Alarm")
        Single<Response<BaseBody<Alarm>>> getHeaterAlarm(@Header("Authorization") String token, @Path("mac") String mac);

        /**
         * The answer is a raw ResponseBody, so nothing is parsed and only the status and raw bytes
         * are available.
         */
        @POST("Heaters/{mac}/AlarmRead")
        Single<Response<ResponseBody>> postAlarmRead(@Header("Authorization") String token, @Path("mac") String mac);

        @GET("Heaters/{mac}/ProgramTable")
        Single<Response<BaseBody<ProgramTable>>> getProgramTable(@Header("Authorization") String token,
                                                                 @Path("mac") String mac);

        @POST("Heaters/{mac}/ProgramTable")
        Single<Response<BaseBody<String>>> postProgramTable(@Header("Authorization") String token,
                                                            @Path("mac") String mac, @Body ProgramTable programTable);

        /**
         * Sets one named attribute to an int value; the answer carries a Status.
         */
        @FormUrlEncoded
        @POST("Heaters/{mac}/Attribute")
        Single<Response<BaseBody<Status>>> postAttribute(@Header("Authorization") String token, @Path("mac") String mac,
                                                         @Field("Name") String attribute, @Field("Value") int value);

        @FormUrlEncoded
        @POST("Heaters/{mac}/Title")
        Single<Response<ResponseBody>> postTitle(@Header("Authorization") String token, @Path("mac") String mac,
                                                 @Field("Name") String title);

        /**
         * The BaseBody is raw, so its data is left untyped.
         */
        @POST("Heaters/Register")
        Single<Response<BaseBody>> postRegisterHeater(@Header("Authorization") String token,
                                                      @Body HeaterCreator heaterCreator);

        @POST("Heaters/{mac}/Unregister")
        Single<Response<ResponseBody>> postUnregisterHeater(@Header("Authorization") String token,
                                                            @Path("mac") String mac);

        /**
         * Start and stop watching send no body; the path alone names the heater.
         */
        @POST("Heaters/{mac}/StartWatching")
        Single<Response<ResponseBody>> postStartWatching(@Header("Authorization") String token,
                                                         @Path("mac") String mac);

        @POST("Heaters/{mac}/StopWatching")
        Single<Response<ResponseBody>> postStopWatching(@Header("Authorization") String token,
                                                        @Path("mac") String mac);

        /**
         * A null type leaves the query parameter out, because Retrofit skips null query values.
         */
        @GET("Products")
        Single<Response<BaseBody<List<Product>>>> getProducts(@Query("type") String type);
    }
}
