package app.resources2;

/**
 * Holds three integer string identifiers as public static, reassignable fields.
 */
public abstract class StringRes {
   public static int stringA = 2131755012;
   public static int stringB = 2131755256;
   public static int stringC = 2131755269;
}
