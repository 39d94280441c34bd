/*
 * Builds a single-path 24 by 24 vector named AutoMirrored.Rounded.ArrowBack on the first call and
 * keeps it in a static field; every later call that finds the field set returns that same object
 * without rebuilding. The iconSet argument is not read.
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

public abstract class ArrowBackKt {
   private static n0.c_2 arrowBack;

   public static final n0.c_2 getArrowBack(J.b_2 iconSet) {
      n0.c_2 cached = arrowBack;
      if (cached != null) {
         s_2.d(cached);
         return cached;
      }
      // The first pair of 24s passes through i_2.o, while the second pair is given as raw floats.
      n0.c_2.a_2 builder = new n0.c_2.a_2("AutoMirrored.Rounded.ArrowBack", i_2.o(24.0F), i_2.o(24.0F), 24.0F, 24.0F, 0L, 0, true, 96, null);
      int fillType = l_2.a();
      R1_2 fill = new R1_2(r0_2.b.a(), null);
      int strokeCap = S1_2.a.a();
      int strokeJoin = T1_2.a.a();
      e_2 path = new e_2();
      path.i(19.0F, 11.0F);
      path.e(7.83F);
      path.h(4.88F, -4.88F);
      path.c(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
      path.c(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
      path.h(-6.59F, 6.59F);
      path.c(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
      path.h(6.59F, 6.59F);
      path.c(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
      path.c(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
      path.g(7.83F, 13.0F);
      path.e(19.0F);
      path.c(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
      path.k(-0.45F, -1.0F, -1.0F, -1.0F);
      path.a();
      n0.c_2 vector = n0.c_2.a_2.b(builder, path.d(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).d();
      // Stored before returning, so only a call that finds the field null builds the path.
      arrowBack = vector;
      s_2.d(vector);
      return vector;
   }
}
