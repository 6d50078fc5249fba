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
import rest.AuthApi;
import rest.CinemaApi;
import rest.FriendsApi;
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

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class AppModule {

    private final Context context;

    public AppModule(Context context){
        this.context = context;
    }

    AppPreferences createCookieJar(com.google.gson.e_2 gson){
        return new AppPreferences(context, gson);
    }

    public CinemaApi createRetrofitClient(Context context, com.google.gson.e_2 gson, jh.a0_2 client) {
        return ((new ei.c0_2.b_2()).c(MultiplexApiClient.BASE_URL)).g(client)
                .b(gi.a_2.g(gson)).a(fi.d_2.d()).e().b(CinemaApi.class);
    }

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
    private static jh.e0_2 storeCookies(AppPreferences cookieJar, jh.x_2.a_2 chain) throws IOException
    {
        jh.e0_2 response = chain.a(chain.i());
        if (!response.B("Set-Cookie").isEmpty()) {
            HashSet cookies = new HashSet<>(response.B("Set-Cookie"));
            cookieJar.setCookies(PhoneValidator.Companion.mergeCookies(cookies, cookieJar.getCookies()));
        }
        return response;
    }

    public AuthApi createAuthClient(com.google.gson.e_2 gson, jh.a0_2 client){
        return new ei.c0_2.b_2().c("https://auth.cinema.example/").g(client)
                .b(gi.a_2.g(gson)).a(fi.d_2.d()).e().b(AuthApi.class);
    }

    ApiService createApiService(Context context,  CinemaApi apiInterface, AuthApi authInterface,
                                       FriendsApi crmInterface, com.google.gson.e_2 gson) {
        return new ApiService(context, apiInterface, authInterface, crmInterface, gson);
    }

    public CinemasRepository provideAnalyticsTracker(CinemasRepositoryImpl tracker){

        return tracker;
    }

    public FriendsApiClient getFriendsApiClient() {
        return ((MultiplexApp) context).getFriendsApiClient();
    }

    BookingDraft createLoggingInterceptor(){
        return new BookingDraft();
    }

    public ApiClient getApiClientExtra() {
        return ((MultiplexApp) context).getApiClient();
    }

    public SeatSchemeClient getApiService() {
        return ((MultiplexApp) context).getSeatSchemeClient();
    }

    public NotificationHelper getNotificationHelper() {
        return new NotificationHelper(context);
    }

    // adds every stored cookie as a Cookie header to the outgoing request
    private static jh.e0_2 attachCookies(AppPreferences cookieJar, jh.x_2.a_2 chain) throws IOException
    {
        jh.c0_2.a_2 requestBuilder = chain.i().i();

        Iterator iterator = (new HashSet<>(cookieJar.getCookies())).iterator();
        while(iterator.hasNext()) {
            String cookie = (String)iterator.next();
            requestBuilder.a("Cookie", cookie);
        }
        return chain.a(requestBuilder.b());
    }

    public BooleanCache getFormatter(){

        return new BooleanCache();
    }

    public ChallengesClient getCrmApiClient() {

        return ((MultiplexApp) context).getChallengesClient();
    }

    public OrdersApiClient getSessionApi() {
        return ((MultiplexApp) context).getOrdersApiClient();
    }

    public CookieAddInterceptor createCookieInterceptor(AppPreferences cookieJar){

        return new CookieAddInterceptor(cookieJar);
    }

    public jh.a0_2 createOkHttpClient(final AppPreferences appPreferences){
        jh.a0_2.a_2 builder = ApiService.Companion.newClientBuilder();
        builder.M(true);
        builder.L(30L, TimeUnit.SECONDS)
                .e(30L, TimeUnit.SECONDS);

        builder.K().add((jh.x_2) chain -> attachCookies(appPreferences, chain));

        builder.K().add((jh.x_2) chain -> storeCookies(appPreferences, chain));

        return builder.c();
    }

    public FeedbackApi createCrmClient(jh.a0_2 client){
        return new ei.c0_2.b_2().c("https://crm.cinema.example/").g(client)
                .b(gi.a_2.f()).g(new jh.a0_2.a_2().a(new xh.a_2().e(xh.a_2.a_3.BODY)).c())
                .e().b(FeedbackApi.class);
    }

    public FriendsApi createFriendsClient(com.google.gson.e_2 gson, jh.a0_2 client){
        return new ei.c0_2.b_2().c("https://friends.cinema.example/").g(client)
                .b(gi.a_2.g(gson)).a(fi.d_2.d()).
                e().b(FriendsApi.class);
    }

    Context getContext(){
        return context;
    }

    ShowtimeFilter createCache(Context context){

        return new ShowtimeFilter(context);
    }

    public SessionManager createDeviceInfo(Context context, AppPreferences prefs) {

        return new SessionManager();
    }

    ShowtimeFilter2 createHeaderInterceptor(ShowtimeFilter cache){

        return new ShowtimeFilter2(cache);
    }

    public GameApiClient getGameApiClient() {
        return ((MultiplexApp) context).getGameApiClient();
    }

    public com.google.gson.e_2 createGson(){
        return new com.google.gson.f_2().c().b();
    }

    public PosterLoader createProfileHelper(){
        return new PosterLoader();
    }

    public MultiplexApiClient getCartApi() {
        return ((MultiplexApp) context).getMultiplexApiClient();
    }

    public OrderStore bindTracker(OrderRepository orderRepository) {
        return orderRepository;
    }
}
