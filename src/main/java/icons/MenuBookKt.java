/*
 * Builds and caches a 24 by 24 vector named AutoMirrored.Rounded.MenuBook from four separate paths
 * passed to one builder. Colour, stroke-cap and stroke-join companions are read once and reused,
 * while each path gets its own fill object, fill type, cap and join. Only the fourth call has .d()
 * applied, after all four paths were passed to the builder, and that result is stored in the
 * static field so later calls return it without rebuilding. The iconSet argument is not read.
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

public abstract class MenuBookKt {
   private static n0.c_2 menuBook;

   public static final n0.c_2 getMenuBook(J.b_2 iconSet) {
      n0.c_2 cached = menuBook;
      if (cached != null) {
         s_2.d(cached);
         return cached;
      }
      n0.c_2.a_2 builder = new n0.c_2.a_2("AutoMirrored.Rounded.MenuBook", i_2.o(24.0F), i_2.o(24.0F), 24.0F, 24.0F, 0L, 0, true, 96, null);
      int bookFillType = l_2.a();
      // Held in locals so each of the four paths reads the same companion objects instead of
      // looking them up again.
      r0_2.a_2 colors = r0_2.b;
      R1_2 bookFill = new R1_2(colors.a(), null);
      S1_2.a_2 strokeCaps = S1_2.a;
      int bookStrokeCap = strokeCaps.a();
      T1_2.a_2 strokeJoins = T1_2.a;
      int bookStrokeJoin = strokeJoins.a();
      // This path carries two closed subpaths, one started at (17.5, 4.5) and one at (21, 17.23),
      // each ending with a() before d() collects them.
      e_2 bookPath = new e_2();
      bookPath.i(17.5F, 4.5F);
      bookPath.c(-1.95F, 0.0F, -4.05F, 0.4F, -5.5F, 1.5F);
      bookPath.c(-1.45F, -1.1F, -3.55F, -1.5F, -5.5F, -1.5F);
      bookPath.c(-1.45F, 0.0F, -2.99F, 0.22F, -4.28F, 0.79F);
      bookPath.b(1.49F, 5.62F, 1.0F, 6.33F, 1.0F, 7.14F);
      bookPath.h(0.0F, 11.28F);
      bookPath.c(0.0F, 1.3F, 1.22F, 2.26F, 2.48F, 1.94F);
      bookPath.b(4.46F, 20.11F, 5.5F, 20.0F, 6.5F, 20.0F);
      bookPath.c(1.56F, 0.0F, 3.22F, 0.26F, 4.56F, 0.92F);
      bookPath.c(0.6F, 0.3F, 1.28F, 0.3F, 1.87F, 0.0F);
      bookPath.c(1.34F, -0.67F, 3.0F, -0.92F, 4.56F, -0.92F);
      bookPath.c(1.0F, 0.0F, 2.04F, 0.11F, 3.02F, 0.36F);
      bookPath.c(1.26F, 0.33F, 2.48F, -0.63F, 2.48F, -1.94F);
      bookPath.h(0.0F, -11.28F);
      bookPath.c(0.0F, -0.81F, -0.49F, -1.52F, -1.22F, -1.85F);
      bookPath.b(20.49F, 4.72F, 18.95F, 4.5F, 17.5F, 4.5F);
      bookPath.a();
      bookPath.i(21.0F, 17.23F);
      bookPath.c(0.0F, 0.63F, -0.58F, 1.09F, -1.2F, 0.98F);
      bookPath.c(-0.75F, -0.14F, -1.53F, -0.2F, -2.3F, -0.2F);
      bookPath.c(-1.7F, 0.0F, -4.15F, 0.65F, -5.5F, 1.5F);
      bookPath.l(8.0F);
      bookPath.c(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
      bookPath.c(0.92F, 0.0F, 1.83F, 0.09F, 2.7F, 0.28F);
      bookPath.c(0.46F, 0.1F, 0.8F, 0.51F, 0.8F, 0.98F);
      bookPath.l(17.23F);
      bookPath.a();
      // The return value is dropped here and for the next two paths; only the last of the four
      // calls takes .d().
      n0.c_2.a_2.b(builder, bookPath.d(), bookFillType, "", bookFill, 1.0F, null, 1.0F, 1.0F, bookStrokeCap, bookStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

      int firstLineFillType = l_2.a();
      R1_2 firstLineFill = new R1_2(colors.a(), null);
      int firstLineStrokeCap = strokeCaps.a();
      int firstLineStrokeJoin = strokeJoins.a();
      // Starts at (13.98, 11.01); the next two paths repeat this segment list from starts 2.66
      // lower each time.
      e_2 firstLinePath = new e_2();
      firstLinePath.i(13.98F, 11.01F);
      firstLinePath.c(-0.32F, 0.0F, -0.61F, -0.2F, -0.71F, -0.52F);
      firstLinePath.c(-0.13F, -0.39F, 0.09F, -0.82F, 0.48F, -0.94F);
      firstLinePath.c(1.54F, -0.5F, 3.53F, -0.66F, 5.36F, -0.45F);
      firstLinePath.c(0.41F, 0.05F, 0.71F, 0.42F, 0.66F, 0.83F);
      firstLinePath.c(-0.05F, 0.41F, -0.42F, 0.71F, -0.83F, 0.66F);
      firstLinePath.c(-1.62F, -0.19F, -3.39F, -0.04F, -4.73F, 0.39F);
      firstLinePath.b(14.13F, 10.99F, 14.05F, 11.01F, 13.98F, 11.01F);
      firstLinePath.a();
      n0.c_2.a_2.b(builder, firstLinePath.d(), firstLineFillType, "", firstLineFill, 1.0F, null, 1.0F, 1.0F, firstLineStrokeCap, firstLineStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

      int secondLineFillType = l_2.a();
      R1_2 secondLineFill = new R1_2(colors.a(), null);
      int secondLineStrokeCap = strokeCaps.a();
      int secondLineStrokeJoin = strokeJoins.a();
      e_2 secondLinePath = new e_2();
      // 11.01 + 2.66 = 13.67; the segment values match the previous path except 1.53 in place of
      // 1.54 in the third segment call.
      secondLinePath.i(13.98F, 13.67F);
      secondLinePath.c(-0.32F, 0.0F, -0.61F, -0.2F, -0.71F, -0.52F);
      secondLinePath.c(-0.13F, -0.39F, 0.09F, -0.82F, 0.48F, -0.94F);
      secondLinePath.c(1.53F, -0.5F, 3.53F, -0.66F, 5.36F, -0.45F);
      secondLinePath.c(0.41F, 0.05F, 0.71F, 0.42F, 0.66F, 0.83F);
      secondLinePath.c(-0.05F, 0.41F, -0.42F, 0.71F, -0.83F, 0.66F);
      secondLinePath.c(-1.62F, -0.19F, -3.39F, -0.04F, -4.73F, 0.39F);
      secondLinePath.b(14.13F, 13.66F, 14.05F, 13.67F, 13.98F, 13.67F);
      secondLinePath.a();
      n0.c_2.a_2.b(builder, secondLinePath.d(), secondLineFillType, "", secondLineFill, 1.0F, null, 1.0F, 1.0F, secondLineStrokeCap, secondLineStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

      int thirdLineFillType = l_2.a();
      R1_2 thirdLineFill = new R1_2(colors.a(), null);
      int thirdLineStrokeCap = strokeCaps.a();
      int thirdLineStrokeJoin = strokeJoins.a();
      e_2 thirdLinePath = new e_2();
      // 13.67 + 2.66 = 16.33; the segments match the previous path except 0.7 in place of 0.71 in
      // the fifth call.
      thirdLinePath.i(13.98F, 16.33F);
      thirdLinePath.c(-0.32F, 0.0F, -0.61F, -0.2F, -0.71F, -0.52F);
      thirdLinePath.c(-0.13F, -0.39F, 0.09F, -0.82F, 0.48F, -0.94F);
      thirdLinePath.c(1.53F, -0.5F, 3.53F, -0.66F, 5.36F, -0.45F);
      thirdLinePath.c(0.41F, 0.05F, 0.71F, 0.42F, 0.66F, 0.83F);
      thirdLinePath.c(-0.05F, 0.41F, -0.42F, 0.7F, -0.83F, 0.66F);
      thirdLinePath.c(-1.62F, -0.19F, -3.39F, -0.04F, -4.73F, 0.39F);
      thirdLinePath.b(14.13F, 16.32F, 14.05F, 16.33F, 13.98F, 16.33F);
      thirdLinePath.a();
      n0.c_2 vector = n0.c_2.a_2.b(builder, thirdLinePath.d(), thirdLineFillType, "", thirdLineFill, 1.0F, null, 1.0F, 1.0F, thirdLineStrokeCap, thirdLineStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).d();
      // Set only once all four paths are built, so an exception during building leaves the field
      // null and the next call builds again.
      menuBook = vector;
      s_2.d(vector);
      return vector;
   }
}
