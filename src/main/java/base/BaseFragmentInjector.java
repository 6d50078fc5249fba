/*
 * Static setters for the base fragment's dependencies. Each writes one value straight into its
 * field and replaces any earlier one, and they can run in any order.
 */
package base;

import app.booking.BookingDraft;
import app.booking.BooleanCache;
import app.booking.ShowtimeFilter;
import app.booking.ShowtimeFilter2;
import app.ui.AppPreferences;
import app.ui.PosterLoader;
import com.brinovan.multiplex.base.BaseFragment;
import com.brinovan.multiplex.network.ApiService;

/** Sets the injected fields of {@link BaseFragment}. */
public final class BaseFragmentInjector {

    public static void injectAppPreferences(BaseFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    /**
     * The ShowtimeFilter2 is stored in filterManager, next to the ShowtimeFilter set by
     * injectShowtimeFilter.
     */
    public static void injectScheduler(BaseFragment instance, ShowtimeFilter2 filterManager) {
        instance.filterManager = filterManager;
    }

    /**
     * The BookingDraft goes into the field named bufferManager.
     */
    public static void injectBookingDraft(BaseFragment instance, BookingDraft bufferManager) {
        instance.bufferManager = bufferManager;
    }

    public static void injectApiService(BaseFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectShowtimeFilter(BaseFragment instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }

    /**
     * The PosterLoader goes into the field named posterUtil.
     */
    public static void injectPosterLoader(BaseFragment instance, PosterLoader posterUtil) {
        instance.posterUtil = posterUtil;
    }

    /**
     * Here the BooleanCache goes into the field named sessionManager.
     */
    public static void injectBooleanCache(BaseFragment instance, BooleanCache sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
