package firebaseinstallations;

import o5.j_2;

public interface FirebaseInstallationsApi {
  j_2<com.google.firebase.installations.g_2> getToken(boolean forceRefresh);
  j_2<String> getId();

}
