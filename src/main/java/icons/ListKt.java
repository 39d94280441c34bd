/*
 * Builds and caches a 24 by 24 vector named AutoMirrored.Rounded.List: a static field holds the
 * result, a non-null field is returned directly, and otherwise one path object gathers every
 * subpath before a single .d() call produces the vector. The iconSet argument is not read. All
 * subpaths share one fill, cap and join because they belong to one path.
 */
package icons;

import Q0.i_2;
import e6.s_2;
import j0.R1_2;
import j0.S1_2;
import j0.T1_2;
import j0.r0_2;
import n0.e_2;
import n0.l_2;

public abstract class ListKt {
   private static n0.c_2 list;

   public static final n0.c_2 getList(J.b_2 iconSet) {
      n0.c_2 cached = list;
      if (cached != null) {
         s_2.d(cached);
         return cached;
      }
      n0.c_2.a_2 builder = new n0.c_2.a_2("AutoMirrored.Rounded.List", i_2.o(24.0F), i_2.o(24.0F), 24.0F, 24.0F, 0L, 0, true, 96, null);
      int fillType = l_2.a();
      R1_2 fill = new R1_2(r0_2.b.a(), null);
      int strokeCap = S1_2.a.a();
      int strokeJoin = T1_2.a.a();
      e_2 path = new e_2();
      // Three groups start at x 4 with y 13, 17 and 9, each followed by the same four segment
      // calls, so they form one shape repeated at 4-unit vertical steps.
      path.i(4.0F, 13.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.k(-1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(4.0F, 17.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.k(-1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(4.0F, 9.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.k(-1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      // Groups starting at (8, 13) and (8, 17) run identical segments, and each reaches g(8.0F, y
      // - 2), that is 11 and 15, before its closing call.
      path.i(8.0F, 13.0F);
      path.f(12.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.g(8.0F, 11.0F);
      path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(8.0F, 17.0F);
      path.f(12.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.g(8.0F, 15.0F);
      path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      // The group at (7, 8) opens with its own c call and reaches g(8.0F, 7.0F), one unit above
      // its start y.
      path.i(7.0F, 8.0F);
      path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
      path.f(12.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.g(8.0F, 7.0F);
      path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.a();
      path.i(4.0F, 13.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.k(-1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(4.0F, 17.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.k(-1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(4.0F, 9.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.k(-1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(8.0F, 13.0F);
      path.f(12.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.g(8.0F, 11.0F);
      path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(8.0F, 17.0F);
      path.f(12.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.g(8.0F, 15.0F);
      path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.k(0.45F, 1.0F, 1.0F, 1.0F);
      path.a();
      path.i(7.0F, 8.0F);
      path.c(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
      path.f(12.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.g(8.0F, 7.0F);
      path.c(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
      path.a();
      n0.c_2 vector = n0.c_2.a_2.b(builder, path.d(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).d();
      // Cached only after the whole path is built, so an exception while building leaves the field
      // null and the next call starts over.
      list = vector;
      s_2.d(vector);
      return vector;
   }
}
