/*
 * Creates the app's shared objects from one Context: preferences that hold cookies, an OkHttp
 * client, Gson, Retrofit interfaces for the main, auth, friends and feedback hosts, and several
 * helpers. Several getters build nothing and instead return a client already held by MultiplexApp,
 * so the stored context must be that application object. The HTTP client is where cookies flow.
 * One interceptor adds the cookies stored in AppPreferences to every request, and a second one,
 * running after it, merges the response's Set-Cookie values back into the same AppPreferences.
 * Some methods return their argument unchanged, which exposes an implementation under its
 * interface type.
 */
package app.database;

import app.ui.AppPreferences;
import android.content.Context;
import android.content.res.Resources;

import app.booking.BookingDraft;
import app.booking.BooleanCache;
import app.booking.SessionManager;
import app.booking.ShowtimeFilter;
import app.booking.ShowtimeFilter2;
import app.cookies.CookieAddInterceptor;
import app.cookies.CookieSaveInterceptor;
import app.orders.repository.OrderRepository;
import app.orders.repository.OrderStore;
import api.AuthApi;
import api.MainApi;
import api.FriendsApi;
import app.cinemas.CinemasRepository;
import app.cinemas.CinemasRepositoryImpl;
import ui.NotificationHelper;
import app.ui.PhoneValidator;
import app.ui.PosterLoader;

import com.brinovan.multiplex.MultiplexApp;
import com.brinovan.multiplex.network.ApiService;
import com.brinovan.multiplex.network.api_client.ApiClient;
import com.brinovan.multiplex.network.api_client.ChallengesClient;
import com.brinovan.multiplex.network.api_client.FeedbackApi;
import com.brinovan.multiplex.network.api_client.FriendsApiClient;
import com.brinovan.multiplex.network.api_client.GameApiClient;
import com.brinovan.multiplex.network.api_client.MultiplexApiClient;
import com.brinovan.multiplex.network.api_client.OrdersApiClient;
import com.brinovan.multiplex.network.api_client.ReferenceDataClient;
import com.brinovan.multiplex.network.api_client.SeatSchemeClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

    /**
     * Read by the getters that cast to MultiplexApp and by the helpers built from it. The methods
     * that also take a Context parameter do not use this field.
     */
    private final Context context;

    public AppModule(Context context){
        this.context = context;
    }

    /**
     * The Gson argument is ignored; the preferences are built from the stored context alone.
     */
    AppPreferences createCookieJar(Gson gson){
        return new AppPreferences(context);
    }

    /**
     * The Context argument is not used. The MainApi returned parses bodies with the Gson passed in
     * and has the RxJava 2 call adapter, so its methods may return RxJava 2 types.
     */
    public MainApi provideCacheService(Context context, Gson gson, OkHttpClient client) {
        return ((new Retrofit.Builder()).baseUrl(MultiplexApiClient.BASE_URL)).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MainApi.class);
    }

    /**
     * Throws ClassCastException unless the stored context is a MultiplexApp. The same precondition
     * holds for every getter below that casts the context.
     */
    public ReferenceDataClient getApiClient() {
        return ((MultiplexApp) context).getReferenceDataClient();
    }

    Resources getResources(){
        return context.getResources();
    }

    public CookieSaveInterceptor createCookieStore(AppPreferences cookieJar){
        return new CookieSaveInterceptor(cookieJar);
    }

    // merges cookies from Set-Cookie response headers into the stored ones
    private static Response storeCookies(AppPreferences cookieJar, Interceptor.Chain chain) throws IOException
    {
        // Proceeds first because Set-Cookie only exists on the response. The response itself is
        // returned untouched.
        Response response = chain.proceed(chain.request());
        if (!response.headers("Set-Cookie").isEmpty()) {
            // Turning the header list into a set collapses identical Set-Cookie lines, so two
            // equal values enter the merge as one entry.
            HashSet cookies = new HashSet<>(response.headers("Set-Cookie"));
            cookieJar.setCookies(PhoneValidator.Companion.mergeCookies(cookies, cookieJar.getCookies()));
        }
        return response;
    }

    /**
     * Same converter and RxJava 2 adapter setup as the main API, but pointed at the auth host.
     */
    public AuthApi provideClientService(Gson gson, OkHttpClient client){
        return new Retrofit.Builder().baseUrl("https://auth.cinema.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AuthApi.class);
    }

    ApiService provideApiService(Context context,  MainApi apiInterface, AuthApi authInterface,
                                       FriendsApi crmInterface, Gson gson) {
        return new ApiService(context, apiInterface, authInterface, crmInterface, gson);
    }

    /**
     * Returns the injected implementation as is, so any request for CinemasRepository resolves to
     * CinemasRepositoryImpl.
     */
    public CinemasRepository provideAnalyticsTracker(CinemasRepositoryImpl tracker){

        return tracker;
    }

    public FriendsApiClient provideFriendsApiClient() {
        return ((MultiplexApp) context).getFriendsApiClient();
    }

    BookingDraft provideBookingDraft(){
        return new BookingDraft();
    }

    public ApiClient provideApiClient() {
        return ((MultiplexApp) context).getApiClient();
    }

    public SeatSchemeClient getApiService() {
        return ((MultiplexApp) context).getSeatSchemeClient();
    }

    public NotificationHelper getNotificationHelper() {
        return new NotificationHelper(context);
    }

    // adds every stored cookie as a Cookie header to the outgoing request
    private static Response attachCookies(AppPreferences cookieJar, Interceptor.Chain chain) throws IOException
    {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // Iterates a new HashSet built from the stored cookies, so equal strings yield a single
        // header. With no stored cookies, the request goes out without any Cookie header.
        Iterator iterator = (new HashSet<>(cookieJar.getCookies())).iterator();
        while(iterator.hasNext()) {
            String cookie = (String)iterator.next();
            // Each cookie becomes a separate Cookie header, not one joined header.
            requestBuilder.addHeader("Cookie", cookie);
        }
        return chain.proceed(requestBuilder.build());
    }

    public BooleanCache provideBooleanCache(){

        return new BooleanCache();
    }

    public ChallengesClient provideChallengesClient() {

        return ((MultiplexApp) context).getChallengesClient();
    }

    public OrdersApiClient provideOrdersApiClient() {
        return ((MultiplexApp) context).getOrdersApiClient();
    }

    public CookieAddInterceptor createCookieInterceptor(AppPreferences cookieJar){

        return new CookieAddInterceptor(cookieJar);
    }

    public OkHttpClient provideHttpClient(final AppPreferences appPreferences){
        OkHttpClient.Builder builder = ApiService.Companion.newClientBuilder();
        // Connection failures are retried. The builder comes from ApiService.Companion, so any
        // settings it already holds stay unless this method changes them.
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS);

        // Added before the storing interceptor, so the request already carries Cookie headers when
        // storeCookies proceeds to the network. Set-Cookie values are then saved before the
        // response comes back through here.
        builder.interceptors().add((Interceptor) chain -> attachCookies(appPreferences, chain));

        builder.interceptors().add((Interceptor) chain -> storeCookies(appPreferences, chain));

        return builder.build();
    }

    public FeedbackApi provideFeedbackApi(OkHttpClient client){
        // The second client call is the one Retrofit keeps, which is a fresh client that logs full
        // bodies. This API also uses Gson's default converter and has no RxJava adapter.
        return new Retrofit.Builder().baseUrl("https://crm.cinema.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).client(ApiService.Companion.newClientBuilder().addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)).build())
                .build().create(FeedbackApi.class);
    }

    public FriendsApi provideSyncService(Gson gson, OkHttpClient client){
        return new Retrofit.Builder().baseUrl("https://friends.cinema.example/").client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                build().create(FriendsApi.class);
    }

    Context provideContext(){
        return context;
    }

    ShowtimeFilter provideShowtimeFilter(Context context){

        return new ShowtimeFilter(context);
    }

    /**
     * Both arguments are ignored; each call makes a new SessionManager.
     */
    public SessionManager provideSessionManager(Context context, AppPreferences prefs) {

        return new SessionManager();
    }

    ShowtimeFilter2 provideShowtimeFilter2(ShowtimeFilter cache){

        return new ShowtimeFilter2(cache);
    }

    public GameApiClient provideGameApiClient() {
        return ((MultiplexApp) context).getGameApiClient();
    }

    public Gson provideGson(){
        // A lenient Gson accepts JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        return new GsonBuilder().setLenient().create();
    }

    public PosterLoader createProfileHelper(){
        return new PosterLoader();
    }

    public MultiplexApiClient provideMultiplexApiClient() {
        return ((MultiplexApp) context).getMultiplexApiClient();
    }

    /**
     * Returns the repository itself, exposing OrderRepository as OrderStore.
     */
    public OrderStore provideOrderStore(OrderRepository orderRepository) {
        return orderRepository;
    }
}
