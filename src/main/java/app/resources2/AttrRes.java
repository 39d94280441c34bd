package app.resources2;

/**
 * Holds 36 integer attribute identifiers as public static fields that are not final, so any code
 * may reassign them. Every value here also appears in StyleableRes.styleableArrayY0; for example,
 * attrA = 2130968748 sits at index 77 of that array. A change here must therefore match that
 * array.
 */
public abstract class AttrRes {
   public static int attrA = 2130968748;
   public static int attrB = 2130968774;
   public static int attrC = 2130968785;
   public static int attrD = 2130968786;
   public static int attrE = 2130968792;
   public static int attrF = 2130968793;
   public static int attrG = 2130968804;
   public static int attrH = 2130968830;
   public static int attrI = 2130968852;
   public static int attrJ = 2130968853;
   /**
    * The lower-case group holds smaller values than the upper-case group, 2130968578 to 2130968733
    * against 2130968748 to 2130968853, and each group is in ascending order.
    */
   public static int attrLowerA = 2130968578;
   public static int attrLowerB = 2130968579;
   public static int attrLowerC = 2130968581;
   public static int attrLowerD = 2130968585;
   public static int attrLowerE = 2130968586;
   public static int attrLowerF = 2130968600;
   public static int attrLowerG = 2130968604;
   public static int attrLowerH = 2130968607;
   public static int attrLowerI = 2130968608;
   public static int attrLowerJ = 2130968613;
   public static int attrLowerK = 2130968614;
   public static int attrLowerL = 2130968615;
   public static int attrLowerM = 2130968621;
   public static int attrLowerN = 2130968644;
   public static int attrLowerO = 2130968651;
   public static int attrLowerP = 2130968652;
   public static int attrLowerQ = 2130968659;
   public static int attrLowerR = 2130968661;
   public static int attrLowerS = 2130968662;
   public static int attrLowerT = 2130968663;
   public static int attrLowerU = 2130968664;
   public static int attrLowerV = 2130968669;
   public static int attrLowerW = 2130968684;
   public static int attrLowerX = 2130968700;
   public static int attrLowerY = 2130968704;
   public static int attrLowerZ = 2130968733;
}
