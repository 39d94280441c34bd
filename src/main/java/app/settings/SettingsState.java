/*
 * Immutable settings snapshot: theme choice, a grouping option, auth and sync flags, the signed-in
 * email, dialog visibility and biometric entry state. The constructor also derives themeColors by
 * mapping each AppThemeColor in appThemeColorsList to its getColor value. copy builds a new
 * snapshot from full arguments, copy$default fills masked slots from an existing snapshot, and the
 * masked constructor fills them with defaults. equals, hashCode and toString cover the thirteen
 * constructor fields but not the derived list.
 */
package app.settings;

import app.prefs.AppThemeColor;
import app.prefs.AppThemeType;

import checks.DefaultsMarker;
import checks.Preconditions;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds values only: every field is final, and each change produces a new instance through copy.
 */
public final /* data */ class SettingsState {

   private final boolean dynamicTheme;

   private final AppThemeType appThemeType;

   /**
    * Nullable: it gets no check, its default is null, and hashCode treats null as 0.
    */
   private final AppThemeColor appThemeColor;

   /**
    * Stored as passed, not copied, and it is this raw list, not themeColors, that takes part in
    * equality.
    */
   private final List appThemeColorsList;

   private final boolean openAppOnGroups;

   private final boolean authEnabled;

   private final boolean isAuthorized;

   /**
    * Nullable like appThemeColor; the default constructor sets it to null.
    */
   private final String email;

   private final boolean isSyncEnabled;

   private final boolean isSyncInProgress;

   private final boolean isDecryptLocalEntriesDialogVisible;

   private final BiometricEnterState biometricEnterState;

   private final boolean isLogOutDialogVisible;

   /**
    * Computed once, so later changes to the list that was passed in are not reflected here.
    */
   private final List themeColors;

   /**
    * Checks appThemeType, appThemeColorsList and biometricEnterState with checkNotNullParameter
    * before any assignment; appThemeColor and email get no check.
    */
   public SettingsState(boolean dynamicTheme, AppThemeType appThemeType, AppThemeColor appThemeColor, List appThemeColorsList, boolean openAppOnGroups, boolean authEnabled, boolean isAuthorized, String email, boolean isSyncEnabled, boolean isSyncInProgress, boolean isDecryptLocalEntriesDialogVisible, BiometricEnterState biometricEnterState, boolean isLogOutDialogVisible) {
      Preconditions.checkNotNullParameter(appThemeType, "appThemeType");
      Preconditions.checkNotNullParameter(appThemeColorsList, "appThemeColorsList");
      Preconditions.checkNotNullParameter(biometricEnterState, "biometricEnterState");
      this.dynamicTheme = dynamicTheme;
      this.appThemeType = appThemeType;
      this.appThemeColor = appThemeColor;
      this.appThemeColorsList = appThemeColorsList;
      this.openAppOnGroups = openAppOnGroups;
      this.authEnabled = authEnabled;
      this.isAuthorized = isAuthorized;
      this.email = email;
      this.isSyncEnabled = isSyncEnabled;
      this.isSyncInProgress = isSyncInProgress;
      this.isDecryptLocalEntriesDialogVisible = isDecryptLocalEntriesDialogVisible;
      this.biometricEnterState = biometricEnterState;
      this.isLogOutDialogVisible = isLogOutDialogVisible;
      Iterable colors = (Iterable)this.appThemeColorsList;
      // The initial capacity comes from collectionSizeOrDefault, with 10 as its fallback argument.
      ArrayList destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(colors, 10));
      Iterator iterator = colors.iterator();

      // Maps in iteration order: a list of three colors yields three getColor values at the same
      // positions, and an empty list gives an empty themeColors.
      while(iterator.hasNext()) {
         Object item = iterator.next();
         // An element that is not an AppThemeColor throws ClassCastException here, and a null
         // element fails at getColor.
         AppThemeColor color = (AppThemeColor)item;
         destination.add(color.getColor());
      }

      this.themeColors = destination;
   }

   public final boolean getDynamicTheme() {
      return this.dynamicTheme;
   }

   public final AppThemeType getAppThemeType() {
      return this.appThemeType;
   }

   public final AppThemeColor getAppThemeColor() {
      return this.appThemeColor;
   }

   /**
    * Returns the same list object the constructor received.
    */
   public final List getAppThemeColorsList() {
      return this.appThemeColorsList;
   }

   public final boolean getOpenAppOnGroups() {
      return this.openAppOnGroups;
   }

   public final boolean getAuthEnabled() {
      return this.authEnabled;
   }

   public final boolean isAuthorized() {
      return this.isAuthorized;
   }

   public final String getEmail() {
      return this.email;
   }

   public final boolean isSyncEnabled() {
      return this.isSyncEnabled;
   }

   public final boolean isSyncInProgress() {
      return this.isSyncInProgress;
   }

   public final boolean isDecryptLocalEntriesDialogVisible() {
      return this.isDecryptLocalEntriesDialogVisible;
   }

   public final BiometricEnterState getBiometricEnterState() {
      return this.biometricEnterState;
   }

   public final boolean isLogOutDialogVisible() {
      return this.isLogOutDialogVisible;
   }

   /**
    * Returns the list built in the constructor; its order matches appThemeColorsList.
    */
   public final List getThemeColors() {
      return this.themeColors;
   }

   /**
    * Repeats the constructor's non-null checks and then builds a new instance, which recomputes
    * themeColors from the given list.
    */
   public final SettingsState copy(boolean dynamicTheme, AppThemeType appThemeType, AppThemeColor appThemeColor, List appThemeColorsList, boolean openAppOnGroups, boolean authEnabled, boolean isAuthorized, String email, boolean isSyncEnabled, boolean isSyncInProgress, boolean isDecryptLocalEntriesDialogVisible, BiometricEnterState biometricEnterState, boolean isLogOutDialogVisible) {
      Preconditions.checkNotNullParameter(appThemeType, "appThemeType");
      Preconditions.checkNotNullParameter(appThemeColorsList, "appThemeColorsList");
      Preconditions.checkNotNullParameter(biometricEnterState, "biometricEnterState");
      return new SettingsState(dynamicTheme, appThemeType, appThemeColor, appThemeColorsList, openAppOnGroups, authEnabled, isAuthorized, email, isSyncEnabled, isSyncInProgress, isDecryptLocalEntriesDialogVisible, biometricEnterState, isLogOutDialogVisible);
   }

   // Each set bit of mask keeps the corresponding value of state.
   public static SettingsState copy$default(SettingsState state, boolean dynamicTheme, AppThemeType appThemeType, AppThemeColor appThemeColor, List appThemeColorsList, boolean openAppOnGroups, boolean authEnabled, boolean isAuthorized, String email, boolean isSyncEnabled, boolean isSyncInProgress, boolean isDecryptLocalEntriesDialogVisible, BiometricEnterState biometricEnterState, boolean isLogOutDialogVisible, int mask, Object marker) {
      // Bits run from 1 for dynamicTheme up to 4096 for isLogOutDialogVisible, in constructor
      // order; for example, mask 2049 (1 + 2048) keeps dynamicTheme and biometricEnterState from
      // state and takes every other value from the arguments.
      if ((mask & 1) != 0) {
         dynamicTheme = state.dynamicTheme;
      }

      if ((mask & 2) != 0) {
         appThemeType = state.appThemeType;
      }

      if ((mask & 4) != 0) {
         appThemeColor = state.appThemeColor;
      }

      if ((mask & 8) != 0) {
         appThemeColorsList = state.appThemeColorsList;
      }

      if ((mask & 16) != 0) {
         openAppOnGroups = state.openAppOnGroups;
      }

      if ((mask & 32) != 0) {
         authEnabled = state.authEnabled;
      }

      if ((mask & 64) != 0) {
         isAuthorized = state.isAuthorized;
      }

      if ((mask & 128) != 0) {
         email = state.email;
      }

      if ((mask & 256) != 0) {
         isSyncEnabled = state.isSyncEnabled;
      }

      if ((mask & 512) != 0) {
         isSyncInProgress = state.isSyncInProgress;
      }

      if ((mask & 1024) != 0) {
         isDecryptLocalEntriesDialogVisible = state.isDecryptLocalEntriesDialogVisible;
      }

      if ((mask & 2048) != 0) {
         biometricEnterState = state.biometricEnterState;
      }

      if ((mask & 4096) != 0) {
         isLogOutDialogVisible = state.isLogOutDialogVisible;
      }

      // Nulls passed for masked reference slots are replaced before copy checks them, so a null
      // only fails when its bit is clear.
      return state.copy(dynamicTheme, appThemeType, appThemeColor, appThemeColorsList, openAppOnGroups, authEnabled, isAuthorized, email, isSyncEnabled, isSyncInProgress, isDecryptLocalEntriesDialogVisible, biometricEnterState, isLogOutDialogVisible);
   }

   @Override
   public String toString() {
      return "SettingsState(dynamicTheme=" + this.dynamicTheme + ", appThemeType=" + this.appThemeType + ", appThemeColor=" + this.appThemeColor + ", appThemeColorsList=" + this.appThemeColorsList + ", openAppOnGroups=" + this.openAppOnGroups + ", authEnabled=" + this.authEnabled + ", isAuthorized=" + this.isAuthorized + ", email=" + this.email + ", isSyncEnabled=" + this.isSyncEnabled + ", isSyncInProgress=" + this.isSyncInProgress + ", isDecryptLocalEntriesDialogVisible=" + this.isDecryptLocalEntriesDialogVisible + ", biometricEnterState=" + this.biometricEnterState + ", isLogOutDialogVisible=" + this.isLogOutDialogVisible + ")";
   }

   @Override
   public int hashCode() {
      // Folds the fields in constructor order with multiplier 31, and a null appThemeColor or
      // email adds 0; for example, dynamicTheme false starts at Boolean.hashCode(false) = 1237,
      // which becomes 1237 * 31 = 38347 before appThemeType's hash is added. Overflow wraps
      // silently.
      int result = Boolean.hashCode(this.dynamicTheme);
      result = result * 31 + this.appThemeType.hashCode();
      result = result * 31 + (this.appThemeColor == null ? 0 : this.appThemeColor.hashCode());
      result = result * 31 + this.appThemeColorsList.hashCode();
      result = result * 31 + Boolean.hashCode(this.openAppOnGroups);
      result = result * 31 + Boolean.hashCode(this.authEnabled);
      result = result * 31 + Boolean.hashCode(this.isAuthorized);
      result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
      result = result * 31 + Boolean.hashCode(this.isSyncEnabled);
      result = result * 31 + Boolean.hashCode(this.isSyncInProgress);
      result = result * 31 + Boolean.hashCode(this.isDecryptLocalEntriesDialogVisible);
      result = result * 31 + this.biometricEnterState.hashCode();
      result = result * 31 + Boolean.hashCode(this.isLogOutDialogVisible);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance returns true at once; otherwise fields are compared in constructor
      // order, and the first mismatch returns false.
      if (this != other) {
         if (!(other instanceof SettingsState)) {
            return false;
         } else {
            SettingsState that = (SettingsState)other;
            if (this.dynamicTheme != that.dynamicTheme) {
               return false;
            } else if (this.appThemeType != that.appThemeType) {
               return false;
            } else if (this.appThemeColor != that.appThemeColor) {
               return false;
            } else if (!Preconditions.areEqual(this.appThemeColorsList, that.appThemeColorsList)) {
               return false;
            } else if (this.openAppOnGroups != that.openAppOnGroups) {
               return false;
            } else if (this.authEnabled != that.authEnabled) {
               return false;
            } else if (this.isAuthorized != that.isAuthorized) {
               return false;
            } else if (!Preconditions.areEqual(this.email, that.email)) {
               return false;
            } else if (this.isSyncEnabled != that.isSyncEnabled) {
               return false;
            } else if (this.isSyncInProgress != that.isSyncInProgress) {
               return false;
            } else if (this.isDecryptLocalEntriesDialogVisible != that.isDecryptLocalEntriesDialogVisible) {
               return false;
            } else if (!Preconditions.areEqual(this.biometricEnterState, that.biometricEnterState)) {
               return false;
            } else {
               // The last field decides the result once all the earlier ones match.
               return this.isLogOutDialogVisible == that.isLogOutDialogVisible;
            }
         }
      } else {
         return true;
      }
   }

   // Each set bit of mask replaces the corresponding argument with its default.
   public SettingsState(boolean dynamicTheme, AppThemeType appThemeType, AppThemeColor appThemeColor, List appThemeColorsList, boolean openAppOnGroups, boolean authEnabled, boolean isAuthorized, String email, boolean isSyncEnabled, boolean isSyncInProgress, boolean isDecryptLocalEntriesDialogVisible, BiometricEnterState biometricEnterState, boolean isLogOutDialogVisible, int mask, DefaultsMarker marker) {
      // Defaults are false for each boolean, AppThemeType.System, null for appThemeColor and
      // email, AppThemeColor.getEntries() for the list, and new BiometricEnterState(false, false,
      // false, 7, null). Mask 0x1FFF (8191) sets all thirteen bits and yields a fully default
      // state, while mask 0 passes every argument through. The 0x80 and 0x1000 tests are written
      // as == 0 with their branches swapped, which gives the same rule. Defaults are applied
      // before the primary constructor's null checks, so a null whose bit is set is accepted.
      this((mask & 1) != 0 ? false : dynamicTheme, (mask & 2) != 0 ? AppThemeType.System : appThemeType, (mask & 4) != 0 ? null : appThemeColor,
            (mask & 8) != 0 ? AppThemeColor.getEntries() : appThemeColorsList, (mask & 0x10) != 0 ? false : openAppOnGroups, (mask & 0x20) != 0 ? false : authEnabled,
            (mask & 0x40) != 0 ? false : isAuthorized, (mask & 0x80) == 0 ? email : null, (mask & 0x100) != 0 ? false : isSyncEnabled,
            (mask & 0x200) != 0 ? false : isSyncInProgress, (mask & 0x400) != 0 ? false : isDecryptLocalEntriesDialogVisible,
            (mask & 0x800) != 0 ? new BiometricEnterState(false, false, false, 7, null) : biometricEnterState, (mask & 0x1000) == 0 ? isLogOutDialogVisible : false);
   }
}
