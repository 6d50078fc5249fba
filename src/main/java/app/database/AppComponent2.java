/*
 * Builds and holds the app's object graph. Builder takes an AppModule, adds default
 * RepositoryModule and NetworkModule instances, and constructs MainComponentImpl, whose initialize
 * creates one Provider per dependency. Most of those providers are wrapped by DoubleCheck, so each
 * hands out a single shared instance for the life of that component. Activities, fragments, views,
 * a service and the application object are filled by inject methods, which read those providers
 * and pass the values to per-class injector helpers, usually after a shared base-activity or
 * base-fragment step. Challenge, city selection, game result, rating receiver and seat schema
 * screens use small nested components created on demand; they read the root's providers directly
 * and so share its singletons.
 */
package app.database;

import app.ui.AppPreferences;
import android.content.Context;
import android.content.res.Resources;

import app.auth.SmsCodeContract;
import activation.SmsCodeFragmentInjector;
import activation.SmsCodePresenterFactory;
import app.auth.SmsCodePresenter;
import app.cinemas.CinemasRepository;
import analytics.AnalyticsTrackerFactory;
import app.velbeza.VelbeZaPresenter;
import barmenu.BarConcessionPresenterFactory;
import app.velbeza.VelbeZaPresenterImpl;
import barmenu.BarMenuInjector;
import barparams.BarParamsInjector;
import app.ralvitra.BarPresenter;
import barproducts.BarPresenterFactory;
import app.ralvitra.BarPresenterImpl;
import barproducts.BarProductsInjector;
import base.BaseActivityInjector;
import base.BaseFragmentInjector;
import base.PaymentFragmentInjector;
import app.booking.BookingDraft;
import app.booking.BooleanCache;
import app.booking.ShowtimeFilter2;
import app.booking.SessionManager;
import app.booking.ShowtimeFilter;
import challenge.ChallengeActivityInjector;
import challenges.ChallengeViewModel;
import challenges.ChallengeRouter;
import challengedetails.ChallengeDetailInjector;
import di.ChallengeComponent;
import challengelist.ChallengesListInjector;
import choicecinemas.ChoiceCinemasInjector;
import app.cities.CitiesPresenter;
import choicecinemas.CitiesPresenterFactory;
import app.cities.CitiesPresenterImpl;
import cinemaui.AttributeInjector;
import app.cinema.ui.AttributeOptions;
import cinemaui.FilmItemInjector;
import app.cinema.ui.FilmItemView;
import cinemaui.FilterSheetInjector;
import app.cinema.ui.FilterSheetView;
import cinemaui.GenreFilterInjector;
import app.cinema.ui.GenreFilterView;
import cinemaui.SessionFilterInjector;
import app.cinema.ui.SessionFilterView;
import com.google.gson.Gson;
import com.brinovan.multiplex.AppInjector;
import com.brinovan.multiplex.FilmRatingAlarmNotificationReceiver;
import com.brinovan.multiplex.MultiplexApp;
import com.brinovan.multiplex.a_orders.OrdersFragment;
import com.brinovan.multiplex.a_schema.SchemaActivity;
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment;
import com.brinovan.multiplex.a_tickets.f_bar_params.BarParamsFragment;
import com.brinovan.multiplex.a_tickets.f_kitchen_params.KitchenOrderParamsFragment;
import com.brinovan.multiplex.a_tickets.f_tickets_parameters.TicketsParamsFragment;
import com.brinovan.multiplex.activation.f_activation.ActivationFragment;
import com.brinovan.multiplex.activation.f_confirm_phone.ConfirmPhoneFragment;
import com.brinovan.multiplex.bar.bar_menu.BarMenuFragment;
import com.brinovan.multiplex.bar.warning_screen.BarWarningFragment;
import com.brinovan.multiplex.base.BaseActivity;
import com.brinovan.multiplex.base.BaseFragment;
import com.brinovan.multiplex.challenge.ChallengeActivity;
import com.brinovan.multiplex.challenge.challanges_list.ChallengesListFragment;
import com.brinovan.multiplex.challenge.challenges_details_list.ChallengeDetailListFragment;
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity;
import com.brinovan.multiplex.dialogs.FilmFeedbackDialogFragment;
import com.brinovan.multiplex.dialogs.report.ReportDialogFragment;
import com.brinovan.multiplex.discounts_screen.DiscountsActivity;
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity;
import com.brinovan.multiplex.f_payment_tickets.PaymentTicketsOrderFragment;
import com.brinovan.multiplex.films_detail.FilmDetailActivity;
import com.brinovan.multiplex.firebase.FirebaseInstanceIDService;
import com.brinovan.multiplex.game.result.WebViewGameResultActivity;
import com.brinovan.multiplex.game.result.d_publish_result.PublishResultDialog;
import com.brinovan.multiplex.game.result.game_result.GameResultFragment;
import com.brinovan.multiplex.game.result.game_score_table.GameScoreTableFragment;
import com.brinovan.multiplex.help.UserCommunicationActivity;
import com.brinovan.multiplex.main.MainActivity;
import com.brinovan.multiplex.main.drawer_menu.DrawerMenuFragment;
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
import com.brinovan.multiplex.payment_2.PaymentActivity2;
import com.brinovan.multiplex.payment_2.payment_process.OrderPaymentFragment;
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_delivery_in_hall.PaymentResultDeliveryInHallFragment;
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_tickets.PaymentResultTicketsFragment;
import com.brinovan.multiplex.payment_2.pre_payment.f_payment_with_food_order.PaymentFoodOrderFragment;
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.f_bar.BarProductsFragment;
import com.brinovan.multiplex.profile_screen.AuthorizedUserProfileFragment;
import com.brinovan.multiplex.profile_screen.ProfileActivity;
import com.brinovan.multiplex.profile_screen.user_info.UserInfoActivity;
import com.brinovan.multiplex.return_order.ReturnOrderActivity;
import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity;
import com.brinovan.multiplex.spash.SplashActivity;
import confirmphone.ConfirmPhoneFragmentInjector;
import app.phone.ConfirmPhonePresenter;
import confirmphone.ConfirmPhonePresenterFactory;
import app.phone.ConfirmPhonePresenterImpl;
import app.cookies.CookieAddInterceptor;
import app.cookies.CookieSaveInterceptor;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import deliveryresult.DeliveryFragmentInjector;
import deliveryinhall.PaymentResultPresenter;
import deliveryresult.PaymentRepositoryFactory;
import discountdetails.DiscountActivityInjector;
import discounts.DiscountsActivityInjector;
import app.discounts.DiscountPresenter;
import discounts.DiscountsPresenterFactory;
import app.discounts.DiscountPresenterImpl;
import drawermenu.DrawerInjector;
import app.logging.EventLogger;
import eventlog.EventLoggerFactory;
import feedback.FormattedPhoneNumberUseCase;
import feedback.UserFeedbackViewModel;
import app.feedback.SendUserFeedbackUseCase;
import filmdetail.FilmDetailApiFactory;
import filmdetail.FilmDetailInjector;
import filmdetail.FilmDetailPresenter;
import filmdetail.FilmDetailPresenterImpl;
import filmfeedback.FeedbackDialogInjector;
import firebase.FirebaseInjector;
import foodorder.CartFragmentInjector;
import foodorder.FoodOrderPresenter;
import foodorder.CartRepositoryFactory;
import gamepublish.PublishResultInjector;
import gameresult.GameResultInjector;
import result.ResultViewInjector;
import resultscreen.ResultViewModel;
import gameresultweb.WebViewResultInjector;
import gamescore.GameScoreTableInjector;
import api.AuthApi;
import api.FriendsApi;
import api.MainApi;
import javax.inject.Provider;
import kitchenparams.KitchenInjector;
import mainscreen.MainActivityInjector;
import returnstatus.StatusReturnViewModel;
import orderslist.OrdersInjector;
import app.orders2.OrdersView;
import orderslist.OrdersPresenterFactory;
import app.orders2.OrdersPresenter2;
import app.cinema.OrdersViewModel;
import app.orders.repository.OrderStore;
import orderstore.OrderStoreFactory;
import app.orders.usecase.GetAllOrdersUseCase;
import app.orders.usecase.RefundOrderUseCase;
import payment.PaymentActivityInjector;
import profile.ProfileActivityInjector;
import profile.ProfileInjector;
import promocode.PromoCodeFragmentInjector;
import app.promo.code.PromoCodePresenter;
import promocode.PromoCodePresenterFactory;
import app.promo.code.PromoCodeView;
import rating.RatingAlarmListener;
import feature.FeatureComponent;
import screen.ScreenComponent;
import ratingreceiver.RatingReceiverInjector;
import report.FeedbackFragmentInjector;
import app.feedback.FeedbackViewModel;
import repository.ChallengeRepository;
import repository.ChallengeRepositoryFactory;
import repository.GameRepository;
import repository.GameRepositoryFactory;
import datasource.OrderSourceImpl;
import repository.OrderRepositoryFactory;
import returnorder.ReturnOrderInjector;
import returnorder.ReturnOrderPresenter;
import returnorder.ReturnOrderPresenterFactory;
import returnorder.ReturnOrderPresenterImpl;
import schema.SchemaFragmentInjector;
import app.schema.SchemaViewModel;
import app.schema2.SchemaCoordinator;
import selectcity.SelectCityComponent;
import selectcity.SelectCityInjector;
import app.cityselect.SelectCityViewModelImpl;
import selectcity.SelectCityPresenterModule;
import app.repository.ChallengeSource;
import app.repository.GameScoreSource;
import app.repository.OrderSource;
import splash.SplashInjector;
import com.brinovan.multiplex.spash.SplashViewModel;
import ticketsparams.TicketsParamsInjector;
import tickets.TicketsPresenter;
import ticketsresult.TicketRepositoryFactory;
import ticketsresult.TicketsFragmentInjector;
import okhttp3.OkHttpClient;
import app.ui.OrderFilter;
import app.ui.PosterLoader;
import usercommunication.UserCommunicationInjector;
import userinfo.UserInfoInjector;
import app.userinfo.UserInfoPresenter;
import userinfo.UserInfoPresenterFactory;
import app.userinfo.UserInfoView;

/**
 * Dependency graph of the application and its subcomponents.
 */
public final class AppComponent2 {

    /**
     * Each call returns a new Builder. Graphs built from different builders are separate
     * MainComponentImpl instances with their own DoubleCheck singletons, so they share no objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules before the graph is built. Only appModule has a setter here. The repository
     * and network modules are created inside build when they are still unset, so callers cannot
     * supply their own instances of those two.
     */
    public static final class Builder {
        private AppModule appModule;
        private RepositoryModule repositoryModule;
        private NetworkModule networkModule;

        /**
         * Stores the module and returns this for chaining. Dagger's Preconditions.checkNotNull
         * throws NullPointerException at once on null, so a missing module is reported here rather
         * than later inside initialize.
         */
        public Builder appModule(AppModule module) {
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * AppModule is mandatory: checkBuilderRequirement throws IllegalStateException when
         * appModule was never set. The other two modules default to new instances and stay in the
         * fields afterwards. Calling build twice on one Builder therefore passes the same module
         * objects to two independent MainComponentImpl graphs, each with its own singletons.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new MainComponentImpl(appModule, repositoryModule, networkModule);
        }

        private Builder() {
        }
    }

    /**
     * Root component. Its Provider fields are assigned once, in initialize, and are only read
     * after that, by the inject methods and by the nested components. Rely on each field's
     * declared Provider type rather than its name; for example, clockProvider supplies an
     * OkHttpClient and cacheProvider supplies a MainApi.
     */
    private static final class MainComponentImpl implements AppComponent {
        /**
         * Unscoped provider of the concrete cities presenter, read only when
         * citiesPresenterProvider builds its value. The same pairing recurs through this list: an
         * unscoped implementation provider is fed to a DoubleCheck-wrapped provider typed by the
         * interface. This holds for discounts, film detail, return order, user info, orders, SMS
         * code, confirm phone, bar, bar menu, cart, promo code, payment result and tickets.
         */
        private Provider<CitiesPresenterImpl> citiesPresenterImpl;
        private Provider<CitiesPresenter> citiesPresenterProvider;
        /**
         * Feedback API built from the shared OkHttpClient. Its only consumer is the
         * SendUserFeedbackUseCase provider below it.
         */
        private Provider<FeedbackApi> providePlatformProvider5Provider;
        /**
         * Singleton feedback use case. It feeds the user-feedback view-model factory and every
         * RefundOrderUseCase built in this component.
         */
        private Provider<SendUserFeedbackUseCase> providePlatformProvider6Provider;
        private Provider<FormattedPhoneNumberUseCase> providePlatformProvider7Provider;
        private Provider<DiscountPresenterImpl> discountsPresenterImpl;
        private Provider<DiscountPresenter> discountsPresenterProvider;
        private Provider<FilmDetailPresenterImpl> filmDetailPresenterImpl;
        private Provider<FilmDetailPresenter> filmDetailPresenterProvider;
        /**
         * Not wrapped in DoubleCheck, so each get builds a new RefundOrderUseCase. The
         * return-order presenter factory receives this provider. The orders screen does not use
         * it; it gets separate instances from createRefundOrderUseCase.
         */
        private Provider<RefundOrderUseCase> providePlatformHeaderInterceptorProvider;
        private Provider<Resources> providePlatformProvider8Provider;
        private Provider<ReturnOrderPresenterImpl> returnOrderPresenterImpl;
        private Provider<ReturnOrderPresenter> returnOrderPresenterProvider;
        private Provider<UserInfoPresenter> userInfoPresenter;
        private Provider<UserInfoView> userInfoPresenterProvider;
        private Provider<OrdersPresenter2> ordersPresenter;
        private Provider<OrdersView> ordersPresenterProvider;
        private Provider<SmsCodePresenter> smsCodePresenter;
        private Provider<SmsCodeContract> authorizationContractProvider;
        private Provider<ConfirmPhonePresenterImpl> confirmPhonePresenterImpl;
        private Provider<ConfirmPhonePresenter> confirmPhonePresenterProvider;
        private Provider<BarPresenterImpl> barPresenterImpl;
        private Provider<BarPresenter> barPresenterProvider;
        private Provider<SeatSchemeClient> seatSchemeClientProvider;
        /**
         * Assigned the very same provider object as appPreferencesProvider in initialize, so both
         * fields return one AppPreferences instance. State written through either is visible
         * through the other.
         */
        private Provider<AppPreferences> appPreferencesStoreProvider;
        private Provider<MultiplexApiClient> multiplexApiClientProvider;
        private Provider<ApiClient> apiClientProvider;
        private Provider<VelbeZaPresenterImpl> velbeZaPresenterImpl;
        private Provider<Gson> provideGsonProvider;
        private Provider<VelbeZaPresenter> velbeZaPresenterProvider;
        private Provider<AppPreferences> appPreferencesProvider;
        /**
         * Unscoped cart provider. It is consumed only by cartPresenterProvider, which makes the
         * single FoodOrderPresenter that fragments receive.
         */
        private Provider<FoodOrderPresenter> cartRepositoryProvider;
        private Provider<Context> provideApplicationContextProvider;
        private Provider<FoodOrderPresenter> cartPresenterProvider;
        private Provider<ShowtimeFilter> showtimeFilterProvider;
        private Provider<PromoCodePresenter> promoCodePresenterImpl;
        private Provider<ShowtimeFilter2> provideTimeSchedulerProvider;
        private Provider<PromoCodeView> promoCodePresenterProvider;
        private Provider<BookingDraft> bookingDraftProvider;
        /**
         * Unscoped payment-result provider. paymentPresenterProvider wraps it, and that scoped
         * value is what the delivery-in-hall fragment gets.
         */
        private Provider<PaymentResultPresenter> paymentRepositoryProvider;
        /**
         * Singleton OkHttpClient built from preferences. MainApi, AuthApi, FriendsApi and the
         * feedback API are all built on it, so they share one client.
         */
        private Provider<OkHttpClient> clockProvider;
        private Provider<PaymentResultPresenter> paymentPresenterProvider;
        private Provider<MainApi> cacheProvider;
        /**
         * Unscoped tickets provider. ticketPresenterProvider wraps it into the singleton injected
         * into the ticket result fragment.
         */
        private Provider<TicketsPresenter> ticketRepositoryProvider;
        private Provider<AuthApi> httpClientProvider;
        private Provider<TicketsPresenter> ticketPresenterProvider;
        private Provider<FriendsApi> syncProvider;
        private Provider<GameApiClient> gameApiClientProvider;
        private Provider<ApiService> apiServiceProvider;
        /**
         * Unscoped game repository. It is read only through gameScoreSourceProvider, which the
         * game result subcomponent uses.
         */
        private Provider<GameRepository> gameRepositoryProvider;
        private Provider<PosterLoader> posterLoaderProvider;
        private Provider<GameScoreSource> gameScoreSourceProvider;
        private Provider<BooleanCache> subscribeOnProvider;
        private Provider<ChallengesClient> challengesClientProvider;
        private Provider<ReferenceDataClient> provideRetrofitProvider;
        /**
         * Unscoped challenge repository. It is read only through challengeSourceProvider, which
         * the challenge subcomponent uses.
         */
        private Provider<ChallengeRepository> challengeRepositoryProvider;
        private Provider<SessionManager> authorizationTokenManagerProvider;
        private Provider<ChallengeSource> challengeSourceProvider;
        private Provider<EventLogger> eventLoggerProvider;
        private Provider<CinemasRepository> providePreferenceCacheProvider;
        private Provider<OrdersApiClient> provideJsonApiServiceProvider;
        private Provider<OrderStore> providePlatformSchedulersProvider;
        private Provider<FriendsApiClient> providePlatformProvider;
        /**
         * Unscoped source of new OrderSourceImpl objects. orderSourceProvider wraps it, and that
         * is what activities receive as their OrderSource.
         */
        private Provider<OrderSourceImpl> providePlatformProvider2Provider;
        private Provider<OrderSource> orderSourceProvider;
        private Provider<CookieAddInterceptor> providePlatformProvider3Provider;
        private Provider<CookieSaveInterceptor> providePlatformProvider4Provider;
        /**
         * Self reference handed to each nested-component builder so the subcomponents can reach
         * this graph's providers and private inject helpers.
         */
        private final MainComponentImpl component = this;
        /**
         * Kept after construction because createRefundOrderUseCase and createGetAllOrdersUseCase
         * call module methods with it on every invocation, long after initialize has finished.
         */
        private final NetworkModule networkModule;

        /**
         * Sets the same twelve values as injectBaseActivity, in the same order, written out inline
         * instead of calling it, and then adds an orders view-model factory. Any change to the
         * base activity dependency list has to be repeated here for MainActivity to stay in step.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            BaseActivityInjector.injectShowtimeFilter(activity, showtimeFilterProvider.get());
            BaseActivityInjector.injectBookingDraft(activity, bookingDraftProvider.get());
            BaseActivityInjector.injectPosterLoader(activity, posterLoaderProvider.get());
            BaseActivityInjector.injectApiService(activity, apiServiceProvider.get());
            BaseActivityInjector.injectReferenceDataClient(activity, provideRetrofitProvider.get());
            BaseActivityInjector.injectScheduler(activity, provideTimeSchedulerProvider.get());
            BaseActivityInjector.injectBooleanCache(activity, subscribeOnProvider.get());
            BaseActivityInjector.injectSessionManager(activity, authorizationTokenManagerProvider.get());
            BaseActivityInjector.injectEventLogger(activity, eventLoggerProvider.get());
            BaseActivityInjector.injectAnalyticsTracker(activity, providePreferenceCacheProvider.get());
            BaseActivityInjector.injectOrderSource(activity, orderSourceProvider.get());
            // createMainViewModelFactory builds a new factory on every injection, but the order
            // source and API service inside it are shared singletons.
            MainActivityInjector.injectViewModelFactory(activity, createMainViewModelFactory());
            return activity;
        }

        /**
         * Fills the application object with shared singletons: preferences, showtime filter,
         * booking draft, analytics, order store, both cookie interceptors and the API service. It
         * does not go through the base activity step.
         */
        private MultiplexApp injectMultiplexApp(MultiplexApp app) {
            AppInjector.injectAppPreferences(app, appPreferencesProvider.get());
            AppInjector.injectShowtimeFilter(app, showtimeFilterProvider.get());
            AppInjector.injectBookingDraft(app, bookingDraftProvider.get());
            AppInjector.injectAnalyticsTracker(app, providePreferenceCacheProvider.get());
            AppInjector.injectOrderStore(app, providePlatformSchedulersProvider.get());
            // The add and save cookie interceptors are both built from the same preferences
            // singleton, so cookies saved by one are available to the other through shared
            // storage.
            AppInjector.injectCookieAddInterceptor(app, providePlatformProvider3Provider.get());
            AppInjector.injectCookieSaveInterceptor(app, providePlatformProvider4Provider.get());
            AppInjector.injectApiService(app, apiServiceProvider.get());
            return app;
        }

        /**
         * The base fragment values come first. Then come the orders presenter, the poster loader,
         * preferences, the booking draft and a new status/return view-model factory.
         */
        private OrdersFragment injectOrdersFragment(OrdersFragment fragment) {
            injectBaseFragment(fragment);
            OrdersInjector.injectPresenter(fragment, ordersPresenterProvider.get());
            OrdersInjector.injectPosterLoader(fragment, posterLoaderProvider.get());
            OrdersInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            OrdersInjector.injectBookingDraft(fragment, bookingDraftProvider.get());
            // The factory is new for each fragment. createOrdersViewModelFactory builds fresh
            // refund and get-all-orders use cases every time, so those two objects are not shared
            // with any other screen.
            OrdersInjector.injectViewModelFactory(fragment, createOrdersViewModelFactory());
            return fragment;
        }

        /**
         * After the base activity set, this adds the orders API client. That is the same singleton
         * used by the bar, cart, promo code, payment result and ticket presenters.
         */
        private PaymentActivity2 injectPaymentActivity2(PaymentActivity2 activity) {
            injectBaseActivity(activity);
            PaymentActivityInjector.injectOrdersApiClient(activity, provideJsonApiServiceProvider.get());
            return activity;
        }

        /**
         * Draws on three helpers. The base fragment step sets the booking draft and preferences.
         * The payment fragment helper passes those same two singletons again. The cart helper adds
         * the FoodOrderPresenter and the showtime filter.
         */
        private PaymentFoodOrderFragment injectPaymentFoodOrderFragment(PaymentFoodOrderFragment fragment) {
            injectBaseFragment(fragment);
            PaymentFragmentInjector.injectBookingDraft(fragment, bookingDraftProvider.get());
            PaymentFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            CartFragmentInjector.injectPresenter(fragment, cartPresenterProvider.get());
            CartFragmentInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            return fragment;
        }

        /**
         * Base fragment values, then the singleton payment-result presenter built over the orders
         * client and order store.
         */
        private PaymentResultDeliveryInHallFragment injectPaymentResultDeliveryInHallFragment(PaymentResultDeliveryInHallFragment fragment) {
            injectBaseFragment(fragment);
            DeliveryFragmentInjector.injectPresenter(fragment, paymentPresenterProvider.get());
            return fragment;
        }

        /**
         * Base fragment values, then the singleton tickets presenter and the shared showtime
         * filter.
         */
        private PaymentResultTicketsFragment injectPaymentResultTicketsFragment(PaymentResultTicketsFragment fragment) {
            injectBaseFragment(fragment);
            TicketsFragmentInjector.injectPresenter(fragment, ticketPresenterProvider.get());
            TicketsFragmentInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            return fragment;
        }

        /**
         * Shares the payment fragment step with the food order fragment, then attaches the promo
         * code view singleton instead of a cart presenter.
         */
        private PaymentTicketsOrderFragment injectPaymentTicketsOrderFragment(PaymentTicketsOrderFragment fragment) {
            injectBaseFragment(fragment);
            PaymentFragmentInjector.injectBookingDraft(fragment, bookingDraftProvider.get());
            PaymentFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            PromoCodeFragmentInjector.injectPresenter(fragment, promoCodePresenterProvider.get());
            return fragment;
        }

        /**
         * Base activity values, then the API service again through ProfileActivityInjector. Both
         * calls return the same singleton.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity activity) {
            injectBaseActivity(activity);
            ProfileActivityInjector.injectApiService(activity, apiServiceProvider.get());
            return activity;
        }

        /**
         * Gets no base fragment values. It receives only a new feedback view-model factory built
         * from the application Context and preferences, plus the preferences themselves.
         */
        private ReportDialogFragment injectReportDialogFragment(ReportDialogFragment fragment) {
            FeedbackFragmentInjector.injectViewModelFactory(fragment, createFeedbackViewModelFactory());
            FeedbackFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            return fragment;
        }

        private ReturnOrderActivity injectReturnOrderActivity(ReturnOrderActivity activity) {
            injectBaseActivity(activity);
            // The return-order presenter is a singleton. Its implementation was given an unscoped
            // RefundOrderUseCase provider, so it may build refund use cases of its own.
            ReturnOrderInjector.injectPresenter(activity, returnOrderPresenterProvider.get());
            return activity;
        }

        /**
         * The API service and preferences are injected twice, once by the base activity step and
         * once by SplashInjector. Each pair of calls returns one singleton, so the two fields hold
         * the same objects.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            injectBaseActivity(activity);
            SplashInjector.injectApiService(activity, apiServiceProvider.get());
            SplashInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            SplashInjector.injectViewModelFactory(activity, createSplashViewModelFactory());
            return activity;
        }

        /**
         * Base fragment values, then the showtime filter a second time through
         * TicketsParamsInjector.
         */
        private TicketsParamsFragment injectTicketsParamsFragment(TicketsParamsFragment fragment) {
            injectBaseFragment(fragment);
            TicketsParamsInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            return fragment;
        }

        /**
         * Base activity values plus a new user-feedback factory; the two use cases inside that
         * factory are singletons.
         */
        private UserCommunicationActivity injectUserCommunicationActivity(UserCommunicationActivity activity) {
            injectBaseActivity(activity);
            UserCommunicationInjector.injectViewModelFactory(activity, createUserFeedbackViewModelFactory());
            return activity;
        }

        /**
         * Base activity values plus the singleton user info view, which is built from the
         * reference data client, the friends API client and preferences.
         */
        private UserInfoActivity injectUserInfoActivity(UserInfoActivity activity) {
            injectBaseActivity(activity);
            UserInfoInjector.injectPresenter(activity, userInfoPresenterProvider.get());
            return activity;
        }

        /**
         * Despite its name, builds an OrdersViewModel.ViewModelFactory from the shared order
         * source and API service. Each call makes a new factory object.
         */
        private OrdersViewModel.ViewModelFactory createMainViewModelFactory() {
            return new OrdersViewModel.ViewModelFactory(orderSourceProvider.get(), apiServiceProvider.get());
        }

        /**
         * Calls the module's provideProcessor directly instead of reading
         * providePlatformHeaderInterceptorProvider. Each call therefore returns a separate
         * RefundOrderUseCase, built from the shared orders client, order store, analytics
         * repository, preferences and feedback use case.
         */
        private RefundOrderUseCase createRefundOrderUseCase() {
            return ProcessorFactory.provideProcessor(networkModule, provideJsonApiServiceProvider.get(), providePlatformSchedulersProvider.get(), providePreferenceCacheProvider.get(), appPreferencesProvider.get(), providePlatformProvider6Provider.get());
        }

        /**
         * New factory per call. It is built from the application Context singleton and
         * preferences, so dialogs get distinct factories over shared state.
         */
        private FeedbackViewModel.ViewModelFactory createFeedbackViewModelFactory() {
            return new FeedbackViewModel.ViewModelFactory(provideApplicationContextProvider.get(), appPreferencesProvider.get());
        }

        /**
         * Both use cases are created fresh for this factory only; see createRefundOrderUseCase and
         * createGetAllOrdersUseCase.
         */
        private StatusReturnViewModel.Factory createOrdersViewModelFactory() {
            return new StatusReturnViewModel.Factory(createRefundOrderUseCase(), createGetAllOrdersUseCase());
        }

        /**
         * Reached only from the seat schema subcomponent. All five arguments are singletons; the
         * preferences argument comes from the aliased store field, so it is the same object as
         * appPreferencesProvider's value.
         */
        private SchemaViewModel.Factory createSchemaViewModelFactory() {
            return new SchemaViewModel.Factory(bookingDraftProvider.get(), seatSchemeClientProvider.get(), provideJsonApiServiceProvider.get(), appPreferencesStoreProvider.get(), multiplexApiClientProvider.get());
        }

        /**
         * Pairs preferences with the FriendsApiClient singleton that providePlatformProvider
         * supplies.
         */
        private SplashViewModel.Factory createSplashViewModelFactory() {
            return new SplashViewModel.Factory(appPreferencesProvider.get(), providePlatformProvider.get());
        }

        /**
         * Combines the singleton send-feedback and phone-number use cases. Only the factory itself
         * is new on each call.
         */
        private UserFeedbackViewModel.ViewModelFactory createUserFeedbackViewModelFactory() {
            return new UserFeedbackViewModel.ViewModelFactory(providePlatformProvider6Provider.get(), providePlatformProvider7Provider.get());
        }

        /**
         * Calls the network module directly on each invocation, so every orders factory gets its
         * own GetAllOrdersUseCase over the shared preferences, friends API client and order store.
         */
        private GetAllOrdersUseCase createGetAllOrdersUseCase() {
            return SessionFactory.provideSession(networkModule, appPreferencesProvider.get(), providePlatformProvider.get(), providePlatformSchedulersProvider.get());
        }

        /**
         * Wires every provider in the root graph. Statement order matters: each factory call
         * receives the current value of the fields passed to it, so a provider must be assigned
         * before any statement that passes it. Moving a line above its dependency would hand over
         * null and fail on the first get. DoubleCheck.provider gives a lazily created, thread-safe
         * single instance per component; the lines without it give a new object on every get.
         */
        private void initialize(AppModule appModule, RepositoryModule repositoryModule, NetworkModule networkModule) {
            // Gson comes first because the preferences, HTTP client, API and cache providers below
            // all take it.
            this.provideGsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
            this.appPreferencesProvider = DoubleCheck.provider(CookieJarFactory.create(appModule, provideGsonProvider));
            this.provideApplicationContextProvider = DoubleCheck.provider(ContextFactory.create(appModule));
            // The showtime filter needs the application Context, and the scheduler on the next
            // line needs the filter, so these three stay in this order.
            this.showtimeFilterProvider = DoubleCheck.provider(DispatcherFactory2.create(appModule, provideApplicationContextProvider));
            this.provideTimeSchedulerProvider = DoubleCheck.provider(SchedulerFactory.create(appModule, showtimeFilterProvider));
            this.bookingDraftProvider = DoubleCheck.provider(ServiceFactory.create(appModule));
            // OkHttpClient depends on preferences, so it follows them and precedes the three API
            // providers and the feedback converter that take it.
            this.clockProvider = DoubleCheck.provider(ClockFactory.create(appModule, appPreferencesProvider));
            this.cacheProvider = DoubleCheck.provider(CacheFactory.create(appModule, provideApplicationContextProvider, provideGsonProvider, clockProvider));
            this.httpClientProvider = DoubleCheck.provider(ClientFactory.create(appModule, provideGsonProvider, clockProvider));
            this.syncProvider = DoubleCheck.provider(SyncFactory.create(appModule, provideGsonProvider, clockProvider));
            // The API service aggregates the Context, MainApi, AuthApi, FriendsApi and Gson
            // providers, so it must come after all of them. Cities, discounts, film detail and SMS
            // code presenters use it later.
            this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory2.create(appModule, provideApplicationContextProvider, cacheProvider, httpClientProvider, syncProvider, provideGsonProvider));
            this.posterLoaderProvider = DoubleCheck.provider(PosterLoaderFactory.create(appModule));
            this.subscribeOnProvider = DoubleCheck.provider(HandleFactory.create(appModule));
            this.provideRetrofitProvider = DoubleCheck.provider(ApiClientFactory.create(appModule));
            // The session manager is built from the Context and preferences singletons assigned
            // above.
            this.authorizationTokenManagerProvider = DoubleCheck.provider(StorageFactory2.create(appModule, provideApplicationContextProvider, appPreferencesProvider));
            this.eventLoggerProvider = DoubleCheck.provider(EventLoggerFactory.create());
            // AnalyticsTrackerFactory.create() supplies the inner provider. The resulting
            // CinemasRepository is stored in providePreferenceCacheProvider and injected wherever
            // an analytics tracker is expected.
            this.providePreferenceCacheProvider = DoubleCheck.provider(DaoFactory.create(appModule, AnalyticsTrackerFactory.create()));
            this.provideJsonApiServiceProvider = DoubleCheck.provider(TransportFactory.create(appModule));
            // OrderStoreFactory.create() supplies the inner provider. The scoped OrderStore is
            // shared by the app object, the rating receiver, the feedback dialog and the order,
            // refund and payment code.
            this.providePlatformSchedulersProvider = DoubleCheck.provider(NotifierFactory.create(appModule, OrderStoreFactory.create()));
            this.providePlatformProvider = DoubleCheck.provider(NetworkClientFactory.create(appModule));
            // Left unscoped: the DoubleCheck on the next statement asks it for an OrderSourceImpl
            // and exposes the result as the single OrderSource.
            this.providePlatformProvider2Provider = OrderRepositoryFactory.create(appPreferencesProvider, provideJsonApiServiceProvider, providePlatformSchedulersProvider, providePlatformProvider);
            this.orderSourceProvider = DoubleCheck.provider(MapperFactory.create(networkModule, providePlatformProvider2Provider));
            // Both cookie interceptors read and write through the preferences singleton, which
            // must already exist.
            this.providePlatformProvider3Provider = DoubleCheck.provider(CookieInterceptorFactory.create(appModule, appPreferencesProvider));
            this.providePlatformProvider4Provider = DoubleCheck.provider(CookieHandlerFactory.create(appModule, appPreferencesProvider));
            this.citiesPresenterImpl = CitiesPresenterFactory.create(apiServiceProvider);
            // The cities presenter is scoped here, so every ChoiceCinemasActivity gets the same
            // presenter object for the component's lifetime.
            this.citiesPresenterProvider = DoubleCheck.provider(StoreFactory.create(repositoryModule, citiesPresenterImpl));
            this.providePlatformProvider5Provider = DoubleCheck.provider(ConverterFactory.create(appModule, clockProvider));
            // The feedback use case wraps the feedback API provider assigned just above. Refund
            // use cases and the user-feedback factory take it later in this method.
            this.providePlatformProvider6Provider = DoubleCheck.provider(SignerFactory.create(networkModule, providePlatformProvider5Provider));
            this.providePlatformProvider7Provider = DoubleCheck.provider(ValidatorFactory.create(networkModule, appPreferencesProvider));
            this.discountsPresenterImpl = DiscountsPresenterFactory.create(apiServiceProvider);
            this.discountsPresenterProvider = DoubleCheck.provider(DiscountsModuleFactory.create(repositoryModule, discountsPresenterImpl));
            this.filmDetailPresenterImpl = FilmDetailApiFactory.create(apiServiceProvider, bookingDraftProvider, appPreferencesProvider);
            this.filmDetailPresenterProvider = DoubleCheck.provider(RepositoryFactory.create(repositoryModule, filmDetailPresenterImpl));
            // Unscoped RefundOrderUseCase provider. It must be assigned before the return-order
            // presenter, which receives it together with the Resources provider on the next
            // statement.
            this.providePlatformHeaderInterceptorProvider = ProcessorFactory.create(networkModule, provideJsonApiServiceProvider, providePlatformSchedulersProvider, providePreferenceCacheProvider, appPreferencesProvider, providePlatformProvider6Provider);
            this.providePlatformProvider8Provider = DoubleCheck.provider(ResourcesFactory.create(appModule));
            this.returnOrderPresenterImpl = ReturnOrderPresenterFactory.create(providePlatformProvider, providePlatformSchedulersProvider, appPreferencesProvider, providePlatformHeaderInterceptorProvider, providePlatformProvider8Provider);
            this.returnOrderPresenterProvider = DoubleCheck.provider(DispatcherFactory.create(repositoryModule, returnOrderPresenterImpl));
            // The user info presenter combines the reference data client, friends API client and
            // preferences. The scoped view binding follows.
            this.userInfoPresenter = UserInfoPresenterFactory.create(provideRetrofitProvider, providePlatformProvider, appPreferencesProvider);
            this.userInfoPresenterProvider = DoubleCheck.provider(RepositoryFactory2.create(repositoryModule, userInfoPresenter));
            this.ordersPresenter = OrdersPresenterFactory.create(appPreferencesProvider, showtimeFilterProvider, providePlatformProvider, providePlatformSchedulersProvider, providePreferenceCacheProvider);
            this.ordersPresenterProvider = DoubleCheck.provider(DatabaseFactory.create(repositoryModule, ordersPresenter));
            this.smsCodePresenter = SmsCodePresenterFactory.create(appPreferencesProvider, apiServiceProvider);
            this.authorizationContractProvider = DoubleCheck.provider(FilterFactory.create(repositoryModule, smsCodePresenter));
            this.confirmPhonePresenterImpl = ConfirmPhonePresenterFactory.create(apiServiceProvider);
            this.confirmPhonePresenterProvider = DoubleCheck.provider(ConfirmPhoneModuleFactory.create(repositoryModule, confirmPhonePresenterImpl));
            // The bar presenter depends on the orders client and booking draft, both singletons
            // assigned earlier.
            this.barPresenterImpl = BarPresenterFactory.create(provideJsonApiServiceProvider, bookingDraftProvider);
            this.barPresenterProvider = DoubleCheck.provider(ObserverFactory.create(repositoryModule, barPresenterImpl));
            this.seatSchemeClientProvider = DoubleCheck.provider(ApiServiceFactory.create(appModule));
            // Alias, not a second singleton. The seat schema factory and the city selection
            // subcomponent read this field, and it returns the same preferences object as
            // appPreferencesProvider.
            this.appPreferencesStoreProvider = appPreferencesProvider;
            this.multiplexApiClientProvider = DoubleCheck.provider(ErrorMapperFactory.create(appModule));
            this.apiClientProvider = DoubleCheck.provider(CallbackFactory.create(appModule));
            // The bar menu presenter takes the ApiClient created on the previous statement, so the
            // two must keep this order.
            this.velbeZaPresenterImpl = BarConcessionPresenterFactory.create(apiClientProvider, bookingDraftProvider, appPreferencesProvider);
            this.velbeZaPresenterProvider = DoubleCheck.provider(ResolverFactory.create(repositoryModule, velbeZaPresenterImpl));
            // Cart, promo code, payment and ticket pairs below all reuse the orders client
            // singleton, and three of them also reuse the order store.
            this.cartRepositoryProvider = CartRepositoryFactory.create(appPreferencesProvider, provideJsonApiServiceProvider);
            this.cartPresenterProvider = DoubleCheck.provider(AnalyticsFactory.create(repositoryModule, cartRepositoryProvider));
            this.promoCodePresenterImpl = PromoCodePresenterFactory.create(provideJsonApiServiceProvider, appPreferencesProvider);
            this.promoCodePresenterProvider = DoubleCheck.provider(StorageFactory.create(repositoryModule, promoCodePresenterImpl));
            this.paymentRepositoryProvider = PaymentRepositoryFactory.create(provideJsonApiServiceProvider, providePlatformSchedulersProvider);
            this.paymentPresenterProvider = DoubleCheck.provider(ReaderFactory.create(repositoryModule, paymentRepositoryProvider));
            this.ticketRepositoryProvider = TicketRepositoryFactory.create(provideJsonApiServiceProvider, providePlatformSchedulersProvider, bookingDraftProvider);
            this.ticketPresenterProvider = DoubleCheck.provider(ParserFactory.create(repositoryModule, ticketRepositoryProvider));
            // Game and challenge providers are only read by the nested components. Their
            // singletons are still created lazily here, on the first get from a subcomponent.
            this.gameApiClientProvider = DoubleCheck.provider(HttpClientFactory.create(appModule));
            this.gameRepositoryProvider = GameRepositoryFactory.create(gameApiClientProvider, appPreferencesProvider);
            this.gameScoreSourceProvider = DoubleCheck.provider(ListenerFactory.create(networkModule, gameRepositoryProvider));
            this.challengesClientProvider = DoubleCheck.provider(ApiClientFactory2.create(appModule));
            this.challengeRepositoryProvider = ChallengeRepositoryFactory.create(challengesClientProvider, appPreferencesProvider);
            this.challengeSourceProvider = DoubleCheck.provider(TaskFactory.create(networkModule, challengeRepositoryProvider));
        }

        /**
         * Base fragment values, then the SMS code contract singleton and preferences for the
         * activation screen.
         */
        private ActivationFragment injectActivationFragment(ActivationFragment fragment) {
            injectBaseFragment(fragment);
            SmsCodeFragmentInjector.injectPresenter(fragment, authorizationContractProvider.get());
            SmsCodeFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            return fragment;
        }

        /**
         * Skips the base fragment step. It receives only the showtime filter, preferences and API
         * service singletons.
         */
        private AuthorizedUserProfileFragment injectAuthorizedUserProfileFragment(AuthorizedUserProfileFragment fragment) {
            ProfileInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            ProfileInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            ProfileInjector.injectApiService(fragment, apiServiceProvider.get());
            return fragment;
        }

        /**
         * Base fragment values, then the VelbeZaPresenter singleton built from the ApiClient,
         * booking draft and preferences.
         */
        private BarMenuFragment injectBarMenuFragment(BarMenuFragment fragment) {
            injectBaseFragment(fragment);
            BarMenuInjector.injectPresenter(fragment, velbeZaPresenterProvider.get());
            return fragment;
        }

        /**
         * Base fragment values, then the showtime filter again through BarParamsInjector.
         */
        private BarParamsFragment injectBarParamsFragment(BarParamsFragment fragment) {
            injectBaseFragment(fragment);
            BarParamsInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            return fragment;
        }

        /**
         * Base fragment values, then the bar presenter. The booking draft is set a second time,
         * with the same singleton object.
         */
        private BarProductsFragment injectBarProductsFragment(BarProductsFragment fragment) {
            injectBaseFragment(fragment);
            BarProductsInjector.injectPresenter(fragment, barPresenterProvider.get());
            BarProductsInjector.injectBookingDraft(fragment, bookingDraftProvider.get());
            return fragment;
        }

        /**
         * Shared base step for activities. Most activity inject methods here and in the nested
         * components call it first, so those activities all receive the same twelve singletons in
         * this order before their own fields.
         */
        private BaseActivity injectBaseActivity(BaseActivity activity) {
            BaseActivityInjector.injectAppPreferences(activity, appPreferencesProvider.get());
            BaseActivityInjector.injectShowtimeFilter(activity, showtimeFilterProvider.get());
            BaseActivityInjector.injectBookingDraft(activity, bookingDraftProvider.get());
            BaseActivityInjector.injectPosterLoader(activity, posterLoaderProvider.get());
            BaseActivityInjector.injectApiService(activity, apiServiceProvider.get());
            BaseActivityInjector.injectReferenceDataClient(activity, provideRetrofitProvider.get());
            BaseActivityInjector.injectScheduler(activity, provideTimeSchedulerProvider.get());
            BaseActivityInjector.injectBooleanCache(activity, subscribeOnProvider.get());
            BaseActivityInjector.injectSessionManager(activity, authorizationTokenManagerProvider.get());
            BaseActivityInjector.injectEventLogger(activity, eventLoggerProvider.get());
            BaseActivityInjector.injectAnalyticsTracker(activity, providePreferenceCacheProvider.get());
            BaseActivityInjector.injectOrderSource(activity, orderSourceProvider.get());
            return activity;
        }

        /**
         * Base step for fragments, setting seven singletons. Fragments injected without it, such
         * as the report and film feedback dialogs and the authorized profile fragment, get only
         * the fields their own helper sets.
         */
        private BaseFragment injectBaseFragment(BaseFragment fragment) {
            BaseFragmentInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            BaseFragmentInjector.injectScheduler(fragment, provideTimeSchedulerProvider.get());
            BaseFragmentInjector.injectBookingDraft(fragment, bookingDraftProvider.get());
            BaseFragmentInjector.injectApiService(fragment, apiServiceProvider.get());
            BaseFragmentInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            BaseFragmentInjector.injectPosterLoader(fragment, posterLoaderProvider.get());
            BaseFragmentInjector.injectBooleanCache(fragment, subscribeOnProvider.get());
            return fragment;
        }

        /**
         * Views such as this one get only the shared showtime filter, so all filter views read and
         * change one filter instance.
         */
        private SessionFilterView injectSessionFilterView(SessionFilterView view) {
            SessionFilterInjector.injectShowtimeFilter(view, showtimeFilterProvider.get());
            return view;
        }

        /**
         * Base activity values, then the cities presenter singleton.
         */
        private ChoiceCinemasActivity injectChoiceCinemasActivity(ChoiceCinemasActivity activity) {
            injectBaseActivity(activity);
            ChoiceCinemasInjector.injectPresenter(activity, citiesPresenterProvider.get());
            return activity;
        }

        /**
         * Film item views receive only preferences; no base step applies to views.
         */
        private FilmItemView injectFilmItemView(FilmItemView view) {
            FilmItemInjector.injectAppPreferences(view, appPreferencesProvider.get());
            return view;
        }

        /**
         * Base fragment values, then the confirm phone presenter singleton built over the API
         * service.
         */
        private ConfirmPhoneFragment injectConfirmPhoneFragment(ConfirmPhoneFragment fragment) {
            injectBaseFragment(fragment);
            ConfirmPhoneFragmentInjector.injectPresenter(fragment, confirmPhonePresenterProvider.get());
            return fragment;
        }

        private GenreFilterView injectGenreFilterView(GenreFilterView view) {
            GenreFilterInjector.injectShowtimeFilter(view, showtimeFilterProvider.get());
            return view;
        }

        /**
         * Base activity values, then the API service and poster loader again; both calls return
         * the same singletons as the base step.
         */
        private DiscountActivity injectDiscountActivity(DiscountActivity activity) {
            injectBaseActivity(activity);
            DiscountActivityInjector.injectApiService(activity, apiServiceProvider.get());
            DiscountActivityInjector.injectPosterLoader(activity, posterLoaderProvider.get());
            return activity;
        }

        /**
         * Base activity values, then the discounts presenter singleton.
         */
        private DiscountsActivity injectDiscountsActivity(DiscountsActivity activity) {
            injectBaseActivity(activity);
            DiscountsActivityInjector.injectPresenter(activity, discountsPresenterProvider.get());
            return activity;
        }

        /**
         * Base fragment values, then preferences again through DrawerInjector.
         */
        private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment fragment) {
            injectBaseFragment(fragment);
            DrawerInjector.injectAppPreferences(fragment, appPreferencesProvider.get());
            return fragment;
        }

        /**
         * Base activity values, then the film detail presenter and poster loader. The presenter
         * depends on the API service, booking draft and preferences.
         */
        private FilmDetailActivity injectFilmDetailActivity(FilmDetailActivity activity) {
            injectBaseActivity(activity);
            FilmDetailInjector.injectPresenter(activity, filmDetailPresenterProvider.get());
            FilmDetailInjector.injectPosterLoader(activity, posterLoaderProvider.get());
            return activity;
        }

        /**
         * No base fragment step. Only the friends API client and order store singletons are set.
         */
        private FilmFeedbackDialogFragment injectFilmFeedbackDialogFragment(FilmFeedbackDialogFragment fragment) {
            FeedbackDialogInjector.injectFriendsApiClient(fragment, providePlatformProvider.get());
            FeedbackDialogInjector.injectOrderStore(fragment, providePlatformSchedulersProvider.get());
            return fragment;
        }

        /**
         * The messaging service gets the API service and preferences singletons directly, with no
         * base step.
         */
        private FirebaseInstanceIDService injectFirebaseInstanceIDService(FirebaseInstanceIDService service) {
            FirebaseInjector.injectApiService(service, apiServiceProvider.get());
            FirebaseInjector.injectAppPreferences(service, appPreferencesProvider.get());
            return service;
        }

        /**
         * Attribute options read the shared showtime filter, like the filter views.
         */
        private AttributeOptions injectAttributeOptions(AttributeOptions options) {
            AttributeInjector.injectShowtimeFilter(options, showtimeFilterProvider.get());
            return options;
        }

        private FilterSheetView injectFilterSheetView(FilterSheetView view) {
            FilterSheetInjector.injectShowtimeFilter(view, showtimeFilterProvider.get());
            return view;
        }

        /**
         * Base fragment values, then the showtime filter again through KitchenInjector.
         */
        private KitchenOrderParamsFragment injectKitchenOrderParamsFragment(KitchenOrderParamsFragment fragment) {
            injectBaseFragment(fragment);
            KitchenInjector.injectShowtimeFilter(fragment, showtimeFilterProvider.get());
            return fragment;
        }

        /**
         * Public overloads each delegate to one private helper. The BaseFragment,
         * OrderPaymentFragment and BarWarningFragment overloads use only the base fragment step.
         */
        @Override
        public void inject(BaseFragment fragment) {
            injectBaseFragment(fragment);
        }

        @Override
        public void inject(DiscountsActivity activity) {
            injectDiscountsActivity(activity);
        }

        @Override
        public ChallengeComponent.Builder challengeComponentBuilder() {
            // Each call returns a new builder. The challenge subcomponent it creates is bound to
            // the ChallengeActivity passed to create.
            return new ChallengeComponentBuilder(component);
        }

        @Override
        public void inject(PaymentResultDeliveryInHallFragment fragment) {
            injectPaymentResultDeliveryInHallFragment(fragment);
        }

        @Override
        public ResultViewInjector.Factory resultFactory() {
            // Each call returns a new factory whose create makes a game result subcomponent over
            // this graph.
            return new GameResultComponentBuilder(component);
        }

        @Override
        public void inject(BarProductsFragment fragment) {
            injectBarProductsFragment(fragment);
        }

        @Override
        public void inject(FilmItemView view) {
            injectFilmItemView(view);
        }

        @Override
        public void inject(OrderPaymentFragment fragment) {
            injectBaseFragment(fragment);
        }

        @Override
        public void inject(DiscountActivity activity) {
            injectDiscountActivity(activity);
        }

        @Override
        public void inject(ReturnOrderActivity activity) {
            injectReturnOrderActivity(activity);
        }

        @Override
        public void inject(AttributeOptions options) {
            injectAttributeOptions(options);
        }

        @Override
        public void inject(KitchenOrderParamsFragment fragment) {
            injectKitchenOrderParamsFragment(fragment);
        }

        @Override
        public void inject(BarWarningFragment fragment) {
            // The warning screen needs nothing beyond the base fragment values.
            injectBaseFragment(fragment);
        }

        @Override
        public void inject(FilmFeedbackDialogFragment fragment) {
            injectFilmFeedbackDialogFragment(fragment);
        }

        @Override
        public void inject(OrdersFragment fragment) {
            injectOrdersFragment(fragment);
        }

        @Override
        public void inject(ChoiceCinemasActivity activity) {
            injectChoiceCinemasActivity(activity);
        }

        @Override
        public void inject(FilmDetailActivity activity) {
            injectFilmDetailActivity(activity);
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        @Override
        public RatingAlarmListener.Factory ratingFactory() {
            // Each call returns a new factory; the receiver subcomponent it creates injects only
            // the order store.
            return new ReceiverComponentBuilder(component);
        }

        @Override
        public void inject(UserCommunicationActivity activity) {
            injectUserCommunicationActivity(activity);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public void inject(FilterSheetView view) {
            injectFilterSheetView(view);
        }

        @Override
        public void inject(TicketsParamsFragment fragment) {
            injectTicketsParamsFragment(fragment);
        }

        @Override
        public void inject(PaymentFoodOrderFragment fragment) {
            injectPaymentFoodOrderFragment(fragment);
        }

        @Override
        public void inject(AuthorizedUserProfileFragment fragment) {
            injectAuthorizedUserProfileFragment(fragment);
        }

        @Override
        public void inject(DrawerMenuFragment fragment) {
            injectDrawerMenuFragment(fragment);
        }

        @Override
        public void inject(ReportDialogFragment fragment) {
            injectReportDialogFragment(fragment);
        }

        @Override
        public void inject(ActivationFragment fragment) {
            injectActivationFragment(fragment);
        }

        @Override
        public void inject(BarMenuFragment fragment) {
            injectBarMenuFragment(fragment);
        }

        @Override
        public void inject(FirebaseInstanceIDService service) {
            injectFirebaseInstanceIDService(service);
        }

        @Override
        public void inject(UserInfoActivity activity) {
            injectUserInfoActivity(activity);
        }

        @Override
        public void inject(GenreFilterView view) {
            injectGenreFilterView(view);
        }

        /**
         * Writes the public dataSource field directly instead of going through an injector helper,
         * so OrderFilter shares the one showtime filter instance.
         */
        @Override
        public void inject(OrderFilter filter) {
            filter.dataSource = showtimeFilterProvider.get();
        }

        @Override
        public SelectCityComponent.Builder selectCityComponentBuilder() {
            // Each call returns a new builder, and each build on it creates a separate
            // subcomponent with its own scoped presenter provider.
            return new SelectCityComponentBuilder(component);
        }

        @Override
        public void inject(PaymentTicketsOrderFragment fragment) {
            injectPaymentTicketsOrderFragment(fragment);
        }

        @Override
        public void inject(PaymentResultTicketsFragment fragment) {
            injectPaymentResultTicketsFragment(fragment);
        }

        @Override
        public void inject(PaymentActivity2 activity) {
            injectPaymentActivity2(activity);
        }

        @Override
        public void inject(BarParamsFragment fragment) {
            injectBarParamsFragment(fragment);
        }

        @Override
        public SchemaCoordinator.SchemaCoordinatorFactory schemaFactory() {
            // Each call returns a new factory for the seat schema subcomponent.
            return new SchemaComponentBuilder(component);
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        @Override
        public void inject(ConfirmPhoneFragment fragment) {
            injectConfirmPhoneFragment(fragment);
        }

        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(MultiplexApp app) {
            injectMultiplexApp(app);
        }

        @Override
        public void inject(SessionFilterView view) {
            injectSessionFilterView(view);
        }

        /**
         * Each call returns a factory whose create builds a new FeatureComponent with no members
         * of its own.
         */
        @Override
        public FeatureComponent.Factory featureFactory() {
            return () -> new FeatureComponent() {
            };
        }

        @Override
        public ScreenComponent.Factory screenFactory() {
            // Same shape as featureFactory: every create yields a new ScreenComponent with no
            // members.
            return () -> new ScreenComponent() {
            };
        }

        /**
         * Stores networkModule before initialize runs. initialize takes the module as a parameter,
         * but the field is what later calls to the refund and orders use-case builders read.
         */
        private MainComponentImpl(AppModule appModule, RepositoryModule repositoryModule, NetworkModule networkModule) {
            this.networkModule = networkModule;
            initialize(appModule, repositoryModule, networkModule);
        }
    }

    /**
     * Created per ChallengeActivity. It keeps that activity for building routers and reaches into
     * the root component for base values and the challenge source singleton.
     */
    private static final class ChallengeComponentImpl implements ChallengeComponent {
        private final ChallengeComponentImpl component = this;
        private final MainComponentImpl appComponent;
        private final ChallengeActivity challengeActivity;

        /**
         * New router on each call. The activity and every presenter factory therefore hold
         * different router objects, all wrapping the same activity.
         */
        private ChallengeRouter createChallengeRouter() {
            return new ChallengeRouter(challengeActivity);
        }

        /**
         * New factory per call. The challenge source inside it is the root singleton, so the
         * activity and both fragments read one data source.
         */
        private ChallengeViewModel.Factory createChallengePresenterFactory() {
            return new ChallengeViewModel.Factory(createChallengeRouter(), appComponent.challengeSourceProvider.get());
        }

        /**
         * Base activity values come first. The router injected directly and the router inside the
         * presenter factory are two distinct objects.
         */
        private ChallengeActivity injectChallengeActivity(ChallengeActivity activity) {
            appComponent.injectBaseActivity(activity);
            ChallengeActivityInjector.injectChallengeRouter(activity, createChallengeRouter());
            ChallengeActivityInjector.injectChallengePresenterFactory(activity, createChallengePresenterFactory());
            return activity;
        }

        /**
         * Base fragment values, then a fresh challenge presenter factory.
         */
        private ChallengeDetailListFragment injectChallengeDetailListFragment(ChallengeDetailListFragment fragment) {
            appComponent.injectBaseFragment(fragment);
            ChallengeDetailInjector.injectChallengePresenterFactory(fragment, createChallengePresenterFactory());
            return fragment;
        }

        /**
         * Base fragment values, then its own fresh challenge presenter factory, separate from the
         * detail fragment's.
         */
        private ChallengesListFragment injectChallengesListFragment(ChallengesListFragment fragment) {
            appComponent.injectBaseFragment(fragment);
            ChallengesListInjector.injectChallengePresenterFactory(fragment, createChallengePresenterFactory());
            return fragment;
        }

        @Override
        public void inject(ChallengesListFragment fragment) {
            injectChallengesListFragment(fragment);
        }

        @Override
        public void inject(ChallengeDetailListFragment fragment) {
            injectChallengeDetailListFragment(fragment);
        }

        @Override
        public void inject(ChallengeActivity activity) {
            injectChallengeActivity(activity);
        }

        /**
         * Stores the root component and the activity. Neither is checked here; the builder's
         * create rejects a null activity.
         */
        private ChallengeComponentImpl(MainComponentImpl appComponent, ChallengeActivity challengeActivity) {
            this.appComponent = appComponent;
            this.challengeActivity = challengeActivity;
        }
    }

    /**
     * initialize runs in the constructor, so the presenter provider exists before any inject call.
     */
    private static final class SelectCityComponentImpl implements SelectCityComponent {
        /**
         * Scoped to this subcomponent instance, not to the root: each SelectCityComponentImpl has
         * its own factory singleton.
         */
        private Provider<SelectCityViewModelImpl.SelectCityViewModelFactory> presenterProvider;
        private final SelectCityComponentImpl component = this;
        private final MainComponentImpl appComponent;

        private void initialize() {
            // Passes the multiplex API client and the two preference fields. Those two fields hold
            // the same provider object, so both arguments yield one AppPreferences.
            this.presenterProvider = DoubleCheck.provider(SelectCityPresenterModule.create(appComponent.multiplexApiClientProvider, appComponent.appPreferencesStoreProvider, appComponent.appPreferencesProvider));
        }

        /**
         * Base activity values from the root, then this subcomponent's presenter factory.
         */
        private SelectCityAndCinemaActivity injectSelectCityAndCinemaActivity(SelectCityAndCinemaActivity activity) {
            appComponent.injectBaseActivity(activity);
            SelectCityInjector.injectPresenter(activity, presenterProvider.get());
            return activity;
        }

        @Override
        public void inject(SelectCityAndCinemaActivity activity) {
            injectSelectCityAndCinemaActivity(activity);
        }

        private SelectCityComponentImpl(MainComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }
    }

    /**
     * Stateless apart from the root reference, so every helper builds its factory on demand.
     */
    private static final class GameResultComponentImpl implements ResultViewInjector {
        private final GameResultComponentImpl component = this;
        private final MainComponentImpl appComponent;

        /**
         * Base fragment values, then a fresh result factory.
         */
        private GameResultFragment injectGameResultFragment(GameResultFragment fragment) {
            appComponent.injectBaseFragment(fragment);
            GameResultInjector.injectResultModuleFactory(fragment, createGameResultPresenterFactory());
            return fragment;
        }

        private GameScoreTableFragment injectGameScoreTableFragment(GameScoreTableFragment fragment) {
            appComponent.injectBaseFragment(fragment);
            GameScoreTableInjector.injectResultModuleFactory(fragment, createGameResultPresenterFactory());
            return fragment;
        }

        /**
         * The dialog gets only the result factory, with no base fragment values.
         */
        private PublishResultDialog injectPublishResultDialog(PublishResultDialog dialog) {
            PublishResultInjector.injectResultModuleFactory(dialog, createGameResultPresenterFactory());
            return dialog;
        }

        /**
         * Base activity values, then its own fresh result factory.
         */
        private WebViewGameResultActivity injectWebViewGameResultActivity(WebViewGameResultActivity activity) {
            appComponent.injectBaseActivity(activity);
            WebViewResultInjector.injectResultModuleFactory(activity, createGameResultPresenterFactory());
            return activity;
        }

        /**
         * New factory per injection. Preferences and the game score source are root singletons, so
         * all four game screens share the same underlying data.
         */
        private ResultViewModel.Factory createGameResultPresenterFactory() {
            return new ResultViewModel.Factory(appComponent.appPreferencesProvider.get(), appComponent.gameScoreSourceProvider.get());
        }

        @Override
        public void injectPublishResult(PublishResultDialog dialog) {
            injectPublishResultDialog(dialog);
        }

        @Override
        public void injectGameResult(GameResultFragment fragment) {
            injectGameResultFragment(fragment);
        }

        @Override
        public void injectWebViewResult(WebViewGameResultActivity activity) {
            injectWebViewGameResultActivity(activity);
        }

        @Override
        public void injectScoreTable(GameScoreTableFragment fragment) {
            injectGameScoreTableFragment(fragment);
        }

        private GameResultComponentImpl(MainComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Holds only the root reference and is used for one kind of broadcast receiver.
     */
    private static final class ReceiverComponentImpl implements RatingAlarmListener {
        private final ReceiverComponentImpl component = this;
        private final MainComponentImpl appComponent;

        /**
         * The receiver gets only the shared order store, the same instance the application object
         * and the feedback dialog use.
         */
        private FilmRatingAlarmNotificationReceiver injectOwnerAlarmNotificationReceiver(FilmRatingAlarmNotificationReceiver receiver) {
            RatingReceiverInjector.injectOrderStore(receiver, appComponent.providePlatformSchedulersProvider.get());
            return receiver;
        }

        @Override
        public void onRatingAlarm(FilmRatingAlarmNotificationReceiver receiver) {
            injectOwnerAlarmNotificationReceiver(receiver);
        }

        private ReceiverComponentImpl(MainComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Seat schema subcomponent; both bind methods delegate to root helpers.
     */
    private static final class SchemaComponentImpl implements SchemaCoordinator {
        private final SchemaComponentImpl component = this;
        private final MainComponentImpl appComponent;

        /**
         * The activity side needs only the base activity values.
         */
        private SchemaActivity injectSchemaActivity(SchemaActivity activity) {
            appComponent.injectBaseActivity(activity);
            return activity;
        }

        /**
         * SchemaFragmentInjector sets preferences and the booking draft again after the base step;
         * both resolve to the same singletons. A new schema view-model factory is built for each
         * fragment.
         */
        private SchemaFragment injectSchemaFragment(SchemaFragment fragment) {
            appComponent.injectBaseFragment(fragment);
            SchemaFragmentInjector.injectAppPreferences(fragment, appComponent.appPreferencesProvider.get());
            SchemaFragmentInjector.injectBookingDraft(fragment, appComponent.bookingDraftProvider.get());
            SchemaFragmentInjector.injectSchemaViewModelFactory(fragment, appComponent.createSchemaViewModelFactory());
            return fragment;
        }

        @Override
        public void bindActivity(SchemaActivity activity) {
            injectSchemaActivity(activity);
        }

        @Override
        public void bindFragment(SchemaFragment fragment) {
            injectSchemaFragment(fragment);
        }

        private SchemaComponentImpl(MainComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Holds the root component until create supplies the activity.
     */
    private static final class ChallengeComponentBuilder implements ChallengeComponent.Builder {
        private final MainComponentImpl component;

        @Override
        public ChallengeComponent create(ChallengeActivity activity) {
            // Dagger's checkNotNull throws NullPointerException on a null activity before the
            // subcomponent stores it.
            Preconditions.checkNotNull(activity);
            return new ChallengeComponentImpl(component, activity);
        }

        private ChallengeComponentBuilder(MainComponentImpl appComponent) {
            this.component = appComponent;
        }
    }

    /**
     * Every build creates a new subcomponent and therefore a new presenter factory singleton.
     */
    private static final class SelectCityComponentBuilder implements SelectCityComponent.Builder {
        private final MainComponentImpl component;

        @Override
        public SelectCityComponent build() {
            return new SelectCityComponentImpl(component);
        }

        private SelectCityComponentBuilder(MainComponentImpl appComponent) {
            this.component = appComponent;
        }
    }

    /**
     * Every create gives a new game result subcomponent over the same root graph.
     */
    private static final class GameResultComponentBuilder implements ResultViewInjector.Factory {
        private final MainComponentImpl component;

        @Override
        public ResultViewInjector create() {
            return new GameResultComponentImpl(component);
        }

        private GameResultComponentBuilder(MainComponentImpl appComponent) {
            this.component = appComponent;
        }
    }

    /**
     * Every create gives a new receiver subcomponent, though all of them share the root's order
     * store.
     */
    private static final class ReceiverComponentBuilder implements RatingAlarmListener.Factory {
        private final MainComponentImpl component;

        @Override
        public RatingAlarmListener create() {
            return new ReceiverComponentImpl(component);
        }

        private ReceiverComponentBuilder(MainComponentImpl appComponent) {
            this.component = appComponent;
        }
    }

    /**
     * Every create gives a new schema subcomponent; its schema factories still draw on root
     * singletons.
     */
    private static final class SchemaComponentBuilder implements SchemaCoordinator.SchemaCoordinatorFactory {
        private final MainComponentImpl component;

        @Override
        public SchemaCoordinator create() {
            return new SchemaComponentImpl(component);
        }

        private SchemaComponentBuilder(MainComponentImpl appComponent) {
            this.component = appComponent;
        }
    }
}
