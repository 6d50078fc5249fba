/*
 * Stands in for an a_2 implementation that arrives later through a Firebase Deferred. The
 * constructor registers g, so the provided instance is stored in an AtomicReference once
 * available. Calls to a are queued as whenAvailable handlers and forwarded to the provided
 * instance. Methods d, b and c read the stored reference and, while nothing is stored, return
 * false or the shared b_2 object, whose methods all return null.
 */
package h7;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import m7.b0_2;
import m7.d0_2;

public final class d_2 implements a_2 {
  // Returned while the native component is not yet available.
  private static final g_2 c = new b_2();

  /**
   * Stays null until g runs, so every reader must handle the not-yet-available case.
   */
  private final AtomicReference<a_2> b = new AtomicReference<>(null);
  private final Deferred<a_2> a;

  public d_2(Deferred<a_2> deferredNative) {
    this.a = deferredNative;
    deferredNative.whenAvailable(this::g);
  }

  private void g(final Provider<a_2> nativeProvider) {
    f_2.f().b("Crashlytics native component now available.");
    b.set(nativeProvider.get());
  }

  @Override
  public void a(
      final String sessionId,
      final String generator,
      final long startedAtSeconds,
      final d0_2 sessionData) {
    f_2.f().i("Deferring native open session: " + sessionId);
    // Unlike the query methods, this call is not dropped before availability: the handler runs
    // once the component is provided.
    a.whenAvailable(
        nativeProvider ->
            h(
                sessionId, generator, startedAtSeconds, sessionData, nativeProvider));
  }

  private static void h(
      String sessionId,
      String generator,
      long startedAtSeconds,
      d0_2 sessionData,
      Provider<a_2> nativeProvider) {
    nativeProvider.get().a(sessionId, generator, startedAtSeconds, sessionData);
  }

  @Override
  public boolean d(String sessionId) {
    final a_2 currentBridge = b.get();
    return currentBridge != null && currentBridge.d(sessionId);
  }

  @Override
  public g_2 b(String sessionId) {
    final a_2 currentBridge = b.get();

    return currentBridge == null
        ? c
        : currentBridge.b(sessionId);
  }

  @Override
  public boolean c() {
    final a_2 currentBridge = b.get();
    return currentBridge != null && currentBridge.c();
  }

  private static final class b_2 implements g_2 {
    @Override
    public File a() {
      return null;
    }

    @Override
    public File b() {
      return null;
    }

    @Override
    public File c() {
      return null;
    }

    @Override
    public b0_2.a_2 d() {
      return null;
    }

    @Override
    public File e() {
      return null;
    }

    @Override
    public File f() {
      return null;
    }

    @Override
    public File g() {
      return null;
    }
  }
}
