/*
 * Holds 42 integer view identifiers as public static, reassignable fields, split into an
 * upper-case group of 16 and a lower-case group of 26.
 */
package app.resources2;

public abstract class IdRes {
   /**
    * The upper-case group ascends from 2131296410 to 2131296452 with gaps; for instance,
    * 2131296414 is followed by 2131296416.
    */
   public static int idA = 2131296410;
   public static int idB = 2131296411;
   public static int idC = 2131296412;
   public static int idD = 2131296413;
   public static int idE = 2131296414;
   public static int idF = 2131296416;
   public static int idG = 2131296420;
   public static int idH = 2131296422;
   public static int idI = 2131296427;
   public static int idJ = 2131296428;
   public static int idK = 2131296445;
   public static int idL = 2131296446;
   public static int idM = 2131296448;
   public static int idN = 2131296449;
   public static int idO = 2131296450;
   public static int idP = 2131296452;
   /**
    * The lower-case group ascends from 2131296295 to 2131296409, so its last value, idLowerZ, sits
    * directly below idA = 2131296410 and the two groups never overlap.
    */
   public static int idLowerA = 2131296295;
   public static int idLowerB = 2131296296;
   public static int idLowerC = 2131296297;
   public static int idLowerD = 2131296300;
   public static int idLowerE = 2131296301;
   public static int idLowerF = 2131296303;
   public static int idLowerG = 2131296307;
   public static int idLowerH = 2131296309;
   public static int idLowerI = 2131296310;
   public static int idLowerJ = 2131296317;
   public static int idLowerK = 2131296335;
   public static int idLowerL = 2131296343;
   public static int idLowerM = 2131296344;
   public static int idLowerN = 2131296345;
   public static int idLowerO = 2131296346;
   public static int idLowerP = 2131296348;
   public static int idLowerQ = 2131296352;
   public static int idLowerR = 2131296363;
   public static int idLowerS = 2131296382;
   public static int idLowerT = 2131296393;
   public static int idLowerU = 2131296402;
   public static int idLowerV = 2131296403;
   public static int idLowerW = 2131296404;
   public static int idLowerX = 2131296407;
   public static int idLowerY = 2131296408;
   public static int idLowerZ = 2131296409;
}
