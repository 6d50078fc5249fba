// Stand-in for androidx.lifecycle.ViewModelStore (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The view models of one owner, by key. */
public class ViewModelStore {

    private final Map<String, ViewModel> models = new HashMap<>();

    final ViewModel get(String key) {
        return models.get(key);
    }

    final void put(String key, ViewModel model) {
        ViewModel old = models.put(key, model);
        // Unlike AndroidX, putting back the same model does not clear it.
        if (old != null && old != model) {
            old.clear();
        }
    }

    /** Clears every model and forgets them; the owner calls it when it is destroyed for good. */
    public final void clear() {
        for (ViewModel model : new ArrayList<>(models.values())) {
            model.clear();
        }
        models.clear();
    }
}
