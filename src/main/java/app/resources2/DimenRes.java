package app.resources2;

/**
 * Holds thirteen integer dimension identifiers as public static, reassignable fields, listed in
 * ascending order from 2131165206 to 2131165306 with gaps between them.
 */
public abstract class DimenRes {
   public static int dimenA = 2131165206;
   public static int dimenB = 2131165207;
   public static int dimenC = 2131165225;
   public static int dimenD = 2131165226;
   public static int dimenE = 2131165238;
   public static int dimenF = 2131165239;
   public static int dimenG = 2131165243;
   public static int dimenH = 2131165244;
   public static int dimenI = 2131165245;
   public static int dimenJ = 2131165302;
   public static int dimenK = 2131165303;
   public static int dimenL = 2131165305;
   public static int dimenM = 2131165306;
}
