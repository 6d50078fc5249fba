/*
 * Submits indexables for indexing. b() copies the given f_2 objects into a Thing array, wraps that
 * array in an IndexableParams with mode 1, and hands it to the IndexRequestRunner created in the
 * constructor. Two failures come back as Tasks that have already failed with a c_2, instead of
 * being thrown: a null argument and any element that is not a Thing.
 */
package appindexing;

import android.content.Context;

import com.google.firebase.appindexing.internal.Thing;

public final class AppIndexingClient extends b7.a_2 {
    private final i4.e_2<?> api;
    private final Context context;
    /**
     * Built from the same api instance the constructor stores, so the client and the runner share
     * one AppIndexingApi.
     */
    final IndexRequestRunner indexer;

    @Override
    public final com.google.android.gms.tasks.Task<Void> b(b7.f_2... indexables) {
        Thing[] things;
        try {
            if (indexables == null) {
                things = null;
            } else {
                int lenth = indexables.length;
                things = new Thing[lenth];
                // throws ArrayStoreException for indexables that are not Thing instances
                System.arraycopy(indexables, 0, things, 0, lenth);
            }
            // Only a null varargs array gets here as null. An empty array passes this check and
            // sends zero things.
            if (things == null) {
                return com.google.android.gms.tasks.Tasks.forException(new b7.c_2("Indexables cannot be null."));
            }

        } catch(ArrayStoreException e) {
            return com.google.android.gms.tasks.Tasks.forException(new b7.c_2("Custom Indexable-objects are not allowed. " +
                    "Please use the 'Indexables'-class for creating the objects."));
        }
        // Mode 1 with only the things set and every other field null.
        IndexableParams params = new IndexableParams(1, things, null, null, null, null, null);
        return indexer.submit(params);

    }

    public AppIndexingClient(Context context) {
        super();
        this.api = new AppIndexingApi(context);
        this.context = context;
        this.indexer = new IndexRequestRunner(this.api);
    }

}
