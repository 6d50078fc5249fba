/*
 * Static setters for the application object's dependencies, one per field. Each writes its value
 * straight in and replaces the earlier one, and none depends on another having run.
 */
package com.brinovan.multiplex;

import app.booking.BookingDraft;
import app.booking.ShowtimeFilter;
import app.cinemas.CinemasRepository;
import app.cookies.CookieAddInterceptor;
import app.cookies.CookieSaveInterceptor;
import app.orders.repository.OrderStore;
import app.ui.AppPreferences;
import com.brinovan.multiplex.network.ApiService;

/** Sets the injected fields of {@link MultiplexApp}. */
public final class AppInjector {

    public static void injectAppPreferences(MultiplexApp instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectShowtimeFilter(MultiplexApp instance, ShowtimeFilter showtimeFilter) {
        instance.showtimeFilter = showtimeFilter;
    }

    public static void injectBookingDraft(MultiplexApp instance, BookingDraft bookingDraft) {
        instance.bookingDraft = bookingDraft;
    }

    /**
     * A CinemasRepository is stored in the field named analyticsTracker.
     */
    public static void injectAnalyticsTracker(MultiplexApp instance, CinemasRepository analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectOrderStore(MultiplexApp instance, OrderStore orderStore) {
        instance.orderStore = orderStore;
    }

    /**
     * The two cookie interceptors go into separate fields: cookieAddInterceptor here and
     * cookieSaveInterceptor below.
     */
    public static void injectCookieAddInterceptor(MultiplexApp instance, CookieAddInterceptor interceptor) {
        instance.cookieAddInterceptor = interceptor;
    }

    public static void injectCookieSaveInterceptor(MultiplexApp instance, CookieSaveInterceptor interceptor) {
        instance.cookieSaveInterceptor = interceptor;
    }

    public static void injectApiService(MultiplexApp instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
