/*
 * Returns true only when uri.O() is "file" and R5.s_2.Z of uri.u() is "android_asset".
 */
package graphics.painter;

public abstract class AssetUriCheck {
 public static final boolean isAndroidAssetUri(o2.f_2 uri) {
  e6.s_2.g(uri, "uri");
  return e6.s_2.b(uri.O(), "file") && e6.s_2.b(R5.s_2.Z(uri.u()), "android_asset");
 }
}
