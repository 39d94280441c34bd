/*
 * Draws the H_2 document through a PainterDrawCache. When lastSize differs from the scope size, m
 * records the document into the cache at the scope size, rounded up to whole pixels. It then
 * paints the cache with the alpha and color filter stored by a and e. k reports the painter's size
 * after i0.l_2.l combines it with the density.
 */
package graphics.painter;

import Q0.u_2;

import Q5.J_2;

import T4.H_2;

import j0.j0_2;
import j0.s0_2;

public final class CachedImagePainter extends m0.d_2 {
   private final H_2 dom;

   private final Q0.e_2 density;
   private final long sourceSize;
   private final long size;

   private long lastSize;

   private float alpha;

   private s0_2 colorFilter;

   private final PainterDrawCache cache;

   @Override
   public long k() {
      // The unspecified marker is returned unchanged instead of being combined with the density.
      return this.size != i0.l_2.b.a() ? i0.l_2.l(this.size, this.density.getDensity()) : i0.l_2.b.a();
   }

   private final void drawImage(l0.g_2 scope, long imageSize) {
      // Renders straight onto the canvas behind the scope's draw context, at the given size.
      j0_2 canvas = scope.w0().c();
      this.dom.c(canvas, imageSize);
   }

   private static final J_2 drawCached(CachedImagePainter painter, l0.g_2 scope) {
      e6.s_2.g(painter, "this$0");
      e6.s_2.g(scope, "$this$drawCachedImage");
      painter.drawImage(scope, scope.e());
      return J_2.a;
   }

   /**
    * The marker argument is ignored, and construction goes to the private constructor.
    */
   public CachedImagePainter(H_2 dom, Q0.e_2 density, long size, e6.j_2 marker) {
      this(dom, density, size);
   }
   private CachedImagePainter(H_2 dom, Q0.e_2 density, long size) {
      super();
      this.dom = dom;
      this.density = density;
      // Keeps the size exactly as passed, before any fallback to the document's dimensions.
      this.sourceSize = size;
      // An unspecified size falls back to the document's own dimensions
      if (size == i0.l_2.b.a()) {
         float width = dom.b();
         float height = dom.a();
         // A document reporting 0 by 0 leaves the size unspecified rather than a zero size.
         if (width == 0.0F && height == 0.0F) {
            size = i0.l_2.b.a();
         } else {
            size = i0.m_2.a(width, height);
         }
      }
      this.size = size;
      this.lastSize = i0.l_2.b.a();
      this.alpha = 1.0F;
      this.cache = new PainterDrawCache();
   }

   @Override
   protected boolean a(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   protected boolean e(s0_2 colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   protected void m(l0.g_2 scope) {
      e6.s_2.g(scope, "<this>");
      if (!i0.l_2.f(this.lastSize, scope.e())) {
         // Both float dimensions are rounded up with Math.ceil, so 10.2 by 7.0 becomes an 11 by 7
         // buffer that covers the fractional area.
         this.cache.b(u_2.a((int)(float)Math.ceil(i0.l_2.i(scope.e())), (int)(float)Math.ceil(i0.l_2.g(scope.e()))), scope, scope.getLayoutDirection(), drawScope -> drawCached(this, (l0.g_2) drawScope));
      }

      // Runs on every draw, whether or not the cache was re-recorded above.
      this.cache.c(scope, this.alpha, this.colorFilter);
   }
}
