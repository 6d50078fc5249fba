/*
 * Contract of four methods, three keyed by a session id string.
 */
package h7;

import m7.d0_2;

public interface a_2 {
  public void a(
      String sessionId, String generator, long startedAtSeconds, d0_2 sessionData);

  public boolean d(String sessionId);

  public g_2 b(String sessionId);

  boolean c();
}
