/*
 * Static injection setters that place an ApiService and a PosterLoader into a DiscountActivity.
 * Each call writes its own field, so they can run in either order.
 */
package discountdetails;

import app.ui.PosterLoader;
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity;
import com.brinovan.multiplex.network.ApiService;

/** Sets the injected fields of {@link DiscountActivity}. */
public final class DiscountActivityInjector {

    public static void injectApiService(DiscountActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectPosterLoader(DiscountActivity instance, PosterLoader posterUtil) {
        instance.posterUtil = posterUtil;
    }
}
