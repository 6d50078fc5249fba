/*
 * Lists what the application's object graph offers to the rest of the app. The inject overloads
 * each take an activity, fragment, dialog, service, custom view, filter object or the application
 * object that already exists, and supply its dependencies. The remaining methods return factories
 * or builders from which the feature, screen, schema, result, rating, challenge and city-selection
 * parts are created. Java picks an overload by the argument's compile-time type, not its runtime
 * class. So a call made with this from code typed as BaseFragment or BaseActivity runs the
 * base-type overload even when the object is a subclass that has an overload of its own.
 */
package app.database;

import app.cinema.ui.AttributeOptions;
import app.cinema.ui.FilmItemView;
import app.cinema.ui.FilterSheetView;
import app.cinema.ui.GenreFilterView;
import app.cinema.ui.SessionFilterView;
import di.ChallengeComponent;
import feature.FeatureComponent;
import rating.RatingAlarmListener;
import result.ResultViewInjector;
import app.schema2.SchemaCoordinator;
import screen.ScreenComponent;
import selectcity.SelectCityComponent;
import app.ui.OrderFilter;

import com.brinovan.multiplex.MultiplexApp;
import com.brinovan.multiplex.a_orders.OrdersFragment;
import com.brinovan.multiplex.a_tickets.f_bar_params.BarParamsFragment;
import com.brinovan.multiplex.a_tickets.f_kitchen_params.KitchenOrderParamsFragment;
import com.brinovan.multiplex.a_tickets.f_tickets_parameters.TicketsParamsFragment;
import com.brinovan.multiplex.activation.f_activation.ActivationFragment;
import com.brinovan.multiplex.activation.f_confirm_phone.ConfirmPhoneFragment;
import com.brinovan.multiplex.bar.bar_menu.BarMenuFragment;
import com.brinovan.multiplex.bar.warning_screen.BarWarningFragment;
import com.brinovan.multiplex.base.BaseFragment;
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity;
import com.brinovan.multiplex.dialogs.FilmFeedbackDialogFragment;
import com.brinovan.multiplex.dialogs.report.ReportDialogFragment;
import com.brinovan.multiplex.discounts_screen.DiscountsActivity;
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity;
import com.brinovan.multiplex.f_payment_tickets.PaymentTicketsOrderFragment;
import com.brinovan.multiplex.films_detail.FilmDetailActivity;
import com.brinovan.multiplex.firebase.FirebaseInstanceIDService;
import com.brinovan.multiplex.help.UserCommunicationActivity;
import com.brinovan.multiplex.main.MainActivity;
import com.brinovan.multiplex.main.drawer_menu.DrawerMenuFragment;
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
import com.brinovan.multiplex.spash.SplashActivity;

public interface AppComponent {
    /**
     * Catch-all for fragments whose static type is BaseFragment. Fragments listed below reach
     * their own overload only when the call is made with that exact type.
     */
    void inject(BaseFragment fragment);

    void inject(DiscountsActivity activity);

    /**
     * Hands out a factory rather than a built object, so the caller decides when to create a
     * SchemaCoordinator-related instance.
     */
    SchemaCoordinator.SchemaCoordinatorFactory schemaFactory();

    void inject(PaymentResultDeliveryInHallFragment fragment);

    ResultViewInjector.Factory resultFactory();

    void inject(BarProductsFragment fragment);

    void inject(FilmItemView target);

    void inject(OrderPaymentFragment fragment);

    void inject(DiscountActivity activity);

    void inject(ReturnOrderActivity activity);

    void inject(AttributeOptions target);

    void inject(KitchenOrderParamsFragment fragment);

    void inject(BarWarningFragment fragment);

    void inject(FilmFeedbackDialogFragment fragment);

    void inject(OrdersFragment fragment);

    void inject(ChoiceCinemasActivity activity);

    void inject(FilmDetailActivity activity);

    void inject(SplashActivity activity);

    /**
     * Returns the Factory nested in RatingAlarmListener. As with the other factory accessors, the
     * caller creates the object later through it.
     */
    RatingAlarmListener.Factory ratingFactory();

    void inject(UserCommunicationActivity activity);

    void inject(MainActivity activity);

    void inject(FilterSheetView target);

    void inject(TicketsParamsFragment fragment);

    void inject(PaymentFoodOrderFragment fragment);

    void inject(AuthorizedUserProfileFragment fragment);

    void inject(DrawerMenuFragment fragment);

    void inject(ReportDialogFragment fragment);

    void inject(ActivationFragment fragment);

    void inject(BarMenuFragment fragment);

    void inject(FirebaseInstanceIDService firebaseInstanceIDService);

    void inject(UserInfoActivity activity);

    void inject(GenreFilterView target);

    void inject(OrderFilter target);

    /**
     * Returns the Factory nested in FeatureComponent, through which the caller creates that
     * component.
     */
    FeatureComponent.Factory featureFactory();

    void inject(PaymentTicketsOrderFragment fragment);

    void inject(PaymentResultTicketsFragment fragment);

    void inject(PaymentActivity2 activity);

    void inject(BarParamsFragment fragment);

    /**
     * Returns the Factory nested in ScreenComponent, through which the caller creates that
     * component.
     */
    ScreenComponent.Factory screenFactory();

    void inject(ProfileActivity activity);

    void inject(ConfirmPhoneFragment fragment);

    /**
     * BaseActivity is written fully qualified because it is not imported. The same overload rule
     * applies as for the BaseFragment method.
     */
    void inject(com.brinovan.multiplex.base.BaseActivity activity);

    /**
     * Takes the application object itself, the one whose getters AppModule casts to.
     */
    void inject(MultiplexApp app);

    void inject(SessionFilterView target);

    /**
     * Returns a Builder instead of a Factory. The caller completes it and then builds the
     * challenge component.
     */
    ChallengeComponent.Builder challengeComponentBuilder();

    /**
     * Returns a Builder, which the caller completes and builds to get the city-selection
     * component.
     */
    SelectCityComponent.Builder selectCityComponentBuilder();
}
