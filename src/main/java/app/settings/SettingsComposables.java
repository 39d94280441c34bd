/*
 * Publishes fourteen composable lambdas that are built once in the static initializer, each
 * wrapping one singleton content object from this package. The Lambda2 ones take a composer and
 * change flags, and the Lambda3 ones also take a row-scope receiver. Getters on the INSTANCE
 * singleton return those same static fields, so callers share one lambda per slot instead of
 * allocating one for each use.
 */
package app.settings;

import composables.LambdaFactory;

import functions.Lambda2;
import functions.Lambda3;

public final class SettingsComposables {

   /**
    * Assigned first in the static block; it holds no state of its own, as every getter reads a
    * static field.
    */
   public static final SettingsComposables INSTANCE;

   /**
    * These fields are public and non-final, so any code can reassign them, and the getters then
    * return the new value.
    */
   public static Lambda2 placeholderContent;

   public static Lambda2 sectionTitle;

   public static Lambda3 textButtonLabel;

   public static Lambda3 secondaryTextButtonLabel;

   public static Lambda2 subtitleText;

   public static Lambda2 footerText;

   public static Lambda3 primaryButtonLabel;

   public static Lambda3 secondaryButtonLabel;

   public static Lambda3 tertiaryButtonLabel;

   public static Lambda3 confirmButtonLabel;

   public static Lambda3 dismissButtonLabel;

   public static Lambda3 linkLabel;

   public static Lambda3 textLinkLabel;

   public static Lambda2 headerText;

   public final Lambda2 getPlaceholderContent() {
      return placeholderContent;
   }

   public final Lambda2 getSectionTitle() {
      return sectionTitle;
   }

   public final Lambda3 getTextButtonLabel() {
      return textButtonLabel;
   }

   public final Lambda3 getSecondaryTextButtonLabel() {
      return secondaryTextButtonLabel;
   }

   public final Lambda2 getSubtitleText() {
      return subtitleText;
   }

   public final Lambda2 getFooterText() {
      return footerText;
   }

   public final Lambda3 getPrimaryButtonLabel() {
      return primaryButtonLabel;
   }

   public final Lambda3 getSecondaryButtonLabel() {
      return secondaryButtonLabel;
   }

   public final Lambda3 getTertiaryButtonLabel() {
      return tertiaryButtonLabel;
   }

   public final Lambda3 getConfirmButtonLabel() {
      return confirmButtonLabel;
   }

   public final Lambda3 getDismissButtonLabel() {
      return dismissButtonLabel;
   }

   public final Lambda3 getLinkLabel() {
      return linkLabel;
   }

   public final Lambda3 getTextLinkLabel() {
      return textLinkLabel;
   }

   public final Lambda2 getHeaderText() {
      return headerText;
   }

   static {
      // Each LambdaFactory.create call pairs a distinct integer key and false with one content
      // singleton; the assignment order differs from the declaration order, and each field is set
      // exactly once here.
      INSTANCE = new SettingsComposables();
      // Unlike the other contents, PlaceholderContent takes its text from SettingsTexts.
      placeholderContent = LambdaFactory.create(160585520, false, PlaceholderContent.INSTANCE);
      primaryButtonLabel = LambdaFactory.create(441908038, false, PrimaryButtonContent.INSTANCE);
      secondaryButtonLabel = LambdaFactory.create(1888479791, false, SecondaryButtonContent.INSTANCE);
      tertiaryButtonLabel = LambdaFactory.create(281452550, false, TertiaryButtonContent.INSTANCE);
      confirmButtonLabel = LambdaFactory.create(1035572929, false, ConfirmButtonContent.INSTANCE);
      dismissButtonLabel = LambdaFactory.create(-1672444136, false, DismissButtonContent.INSTANCE);
      linkLabel = LambdaFactory.create(1746007850, false, LinkContent.INSTANCE);
      // linkLabel and textLinkLabel wrap separate content classes that differ only in the string
      // they resolve.
      textLinkLabel = LambdaFactory.create(2109474348, false, TextLinkContent.INSTANCE);
      headerText = LambdaFactory.create(-1217767375, false, HeaderContent.INSTANCE);
      sectionTitle = LambdaFactory.create(-1036034126, false, SectionTitleContent.INSTANCE);
      textButtonLabel = LambdaFactory.create(1133837884, false, TextButtonContent.INSTANCE);
      secondaryTextButtonLabel = LambdaFactory.create(-916571014, false, SecondaryTextButtonContent.INSTANCE);
      subtitleText = LambdaFactory.create(63896469, false, SubtitleContent.INSTANCE);
      footerText = LambdaFactory.create(1186175668, false, FooterContent.INSTANCE);
   }
}
