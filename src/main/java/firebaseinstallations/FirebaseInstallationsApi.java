/*
 * Declares two asynchronous calls that return Tasks: one gives an installation token, with an
 * option to force a refresh, and one gives the installation ID.
 */
package firebaseinstallations;

import com.google.android.gms.tasks.Task;

public interface FirebaseInstallationsApi {
  Task<com.google.firebase.installations.InstallationTokenResult> getToken(boolean forceRefresh);
  Task<String> getId();

}
