/*
 * Returns the H_2 handle from p6.a0_2.b() without further processing.
 */
package graphics.painter;

import p6.H_2;
import p6.a0_2;

public abstract class PlatformDefaults {
 public static final H_2 defaultHandle() {
  return a0_2.b();
 }
}
