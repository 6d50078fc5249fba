/*
 * Subclass that declares no members of its own, so all its behavior comes from its superclass.
 */
package appindexing;

public class AppIndexingServiceBase extends com.google.android.gms.internal.icing.c_2 {
}
