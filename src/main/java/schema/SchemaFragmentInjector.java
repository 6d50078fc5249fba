/*
 * Sets the schema fragment's preferences, booking draft and view model factory, one public field
 * per method; the preferences go into prefs and the BookingDraft into the field named
 * bufferManager.
 */
package schema;

import app.booking.BookingDraft;
import app.schema.SchemaViewModel;
import app.ui.AppPreferences;
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment;

/** Sets the injected fields of {@link SchemaFragment}. */
public final class SchemaFragmentInjector {

    public static void injectAppPreferences(SchemaFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectBookingDraft(SchemaFragment instance, BookingDraft bufferManager) {
        instance.bufferManager = bufferManager;
    }

    public static void injectSchemaViewModelFactory(SchemaFragment instance, SchemaViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
