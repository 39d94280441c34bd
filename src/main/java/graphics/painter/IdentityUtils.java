/*
 * Supplies the i7.l_2.b constant and identity hash codes that bypass any overridden hashCode.
 */
package graphics.painter;

public abstract class IdentityUtils {
 public static final i7.l_2 unspecifiedValue() {
  return i7.l_2.b;
 }
 public static final int identityHash(Object instance) {
  e6.s_2.g(instance, "instance");
  return System.identityHashCode(instance);
 }
}
