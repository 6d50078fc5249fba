/*
 * Contract of seven accessors, six returning File and one returning b0_2.a_2.
 */
package h7;

import java.io.File;

import m7.b0_2;

public interface g_2 {
  public File a();

  public File b();

  public File c();

  public b0_2.a_2 d();

  public File e();

  public File f();

  public File g();
}
