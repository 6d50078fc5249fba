/*
 * One static setter per field of the base activity. Each writes a single dependency straight into
 * a field and overwrites any earlier value, and they can run in any order because none reads
 * another's field.
 */
package base;

import app.booking.BookingDraft;
import app.booking.BooleanCache;
import app.booking.SessionManager;
import app.booking.ShowtimeFilter;
import app.booking.ShowtimeFilter2;
import app.cinemas.CinemasRepository;
import app.logging.EventLogger;
import app.repository.OrderSource;
import app.ui.AppPreferences;
import app.ui.PosterLoader;
import com.brinovan.multiplex.base.BaseActivity;
import com.brinovan.multiplex.network.ApiService;
import com.brinovan.multiplex.network.api_client.ReferenceDataClient;

/** Sets the injected fields of {@link BaseActivity}. */
public final class BaseActivityInjector {

    public static void injectAppPreferences(BaseActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectShowtimeFilter(BaseActivity instance, ShowtimeFilter dataSource) {
        instance.dataSource = dataSource;
    }

    /**
     * The BookingDraft goes into the field named bufferManager.
     */
    public static void injectBookingDraft(BaseActivity instance, BookingDraft bufferManager) {
        instance.bufferManager = bufferManager;
    }

    /**
     * The PosterLoader goes into the field named posterUtil.
     */
    public static void injectPosterLoader(BaseActivity instance, PosterLoader posterUtil) {
        instance.posterUtil = posterUtil;
    }

    public static void injectApiService(BaseActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    /**
     * The ReferenceDataClient goes into the field named networkClient.
     */
    public static void injectReferenceDataClient(BaseActivity instance, ReferenceDataClient networkClient) {
        instance.networkClient = networkClient;
    }

    /**
     * A ShowtimeFilter2 is stored in filterManager, separate from the ShowtimeFilter held in
     * dataSource.
     */
    public static void injectScheduler(BaseActivity instance, ShowtimeFilter2 filterManager) {
        instance.filterManager = filterManager;
    }

    /**
     * The BooleanCache goes into dataCache.
     */
    public static void injectBooleanCache(BaseActivity instance, BooleanCache dataCache) {
        instance.dataCache = dataCache;
    }

    public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectEventLogger(BaseActivity instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    /**
     * A CinemasRepository is stored in the field named analyticsTracker.
     */
    public static void injectAnalyticsTracker(BaseActivity instance, CinemasRepository analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * An OrderSource is stored in the field named crashReporter.
     */
    public static void injectOrderSource(BaseActivity instance, OrderSource crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
