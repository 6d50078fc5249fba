/*
 * Dagger-style binding methods that return the presenter they are given, typed as the interface or
 * view its screen takes. Screens thus depend on the abstraction while the graph builds the
 * concrete class named by each parameter. Nothing is built or changed here.
 * ConfirmPhoneModuleFactory and DiscountsModuleFactory call two of these methods.
 */
package app.database;

import app.auth.SmsCodeContract;
import app.auth.SmsCodePresenter;
import app.cities.CitiesPresenter;
import app.cities.CitiesPresenterImpl;
import app.discounts.DiscountPresenter;
import app.discounts.DiscountPresenterImpl;
import app.orders2.OrdersPresenter2;
import app.orders2.OrdersView;
import app.phone.ConfirmPhonePresenter;
import app.phone.ConfirmPhonePresenterImpl;
import app.promo.code.PromoCodePresenter;
import app.promo.code.PromoCodeView;
import app.ralvitra.BarPresenter;
import app.ralvitra.BarPresenterImpl;
import app.userinfo.UserInfoPresenter;
import app.userinfo.UserInfoView;
import app.velbeza.VelbeZaPresenter;
import app.velbeza.VelbeZaPresenterImpl;
import deliveryinhall.PaymentResultPresenter;
import filmdetail.FilmDetailPresenter;
import filmdetail.FilmDetailPresenterImpl;
import foodorder.FoodOrderPresenter;
import returnorder.ReturnOrderPresenter;
import returnorder.ReturnOrderPresenterImpl;
import tickets.TicketsPresenter;

/**
 * Hands each screen's presenter on as the type the screen takes.
 */
public class RepositoryModule {

    public CitiesPresenter provideCitiesPresenter(CitiesPresenterImpl presenter) {
        return presenter;
    }

    public DiscountPresenter provideDiscountPresenter(DiscountPresenterImpl presenter) {
        return presenter;
    }

    public FilmDetailPresenter bindFilmDetailPresenter(FilmDetailPresenterImpl presenter) {
        return presenter;
    }

    public ReturnOrderPresenter bindReturnOrderPresenter(ReturnOrderPresenterImpl presenter) {
        return presenter;
    }

    /**
     * The presenter is returned as a UserInfoView, so UserInfoPresenter must implement that type;
     * the same pattern holds for OrdersView and PromoCodeView below.
     */
    public UserInfoView provideUserInfoView(UserInfoPresenter presenter) {
        return presenter;
    }

    public OrdersView bindOrdersView(OrdersPresenter2 presenter) {
        return presenter;
    }

    public SmsCodeContract provideSmsCodeContract(SmsCodePresenter presenter) {
        return presenter;
    }

    public ConfirmPhonePresenter provideConfirmPhonePresenter(ConfirmPhonePresenterImpl presenter) {
        return presenter;
    }

    public BarPresenter provideBarPresenter(BarPresenterImpl presenter) {
        return presenter;
    }

    public VelbeZaPresenter provideVelbeZaPresenter(VelbeZaPresenterImpl presenter) {
        return presenter;
    }

    /**
     * The parameter and return types are the same class, so the presenter passes through as its
     * own type; PaymentResultPresenter and TicketsPresenter below do the same.
     */
    public FoodOrderPresenter bindFoodOrderPresenter(FoodOrderPresenter presenter) {
        return presenter;
    }

    public PromoCodeView bindPromoCodeView(PromoCodePresenter presenter) {
        return presenter;
    }

    public PaymentResultPresenter providePaymentResultPresenter(PaymentResultPresenter presenter) {
        return presenter;
    }

    public TicketsPresenter provideTicketsPresenter(TicketsPresenter presenter) {
        return presenter;
    }
}
