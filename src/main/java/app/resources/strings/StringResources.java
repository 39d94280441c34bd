/*
 * Builds a t_2 descriptor on demand for each string key the app shows. Each descriptor pairs an
 * entry qualified by d_2("ru") that points into values-ru/strings.commonMain.cvr with an entry
 * built from V_2.d() that points into values/strings.commonMain.cvr. Each private create method
 * constructs a new t_2 from an id "string:<key>", the bare key, and the two l_2 entries passed
 * through V_2.g. Each plain public getter returns its create method's result, so nothing is cached
 * here; each getter ending in From instead returns what StringAccessors.StringAccessorHolder
 * yields for the same key. The class has no fields, so calls may come in any order.
 */
package app.resources.strings;

import R5.V_2;

import k7.d_2;
import k7.l_2;
import k7.t_2;

// String resources, each with a Russian variant and a default variant.
public abstract class StringResources {

    /**
     * Every create method has this shape. The first t_2 argument is "string:" followed by the
     * second argument, and the array lists the d_2("ru") entry before the V_2.d() entry, with each
     * entry giving its .cvr path and two numbers.
     */
    private static final t_2 createAuthBiometryPutFinger() {
        // Both number chains start here, with (10, 72) for the values-ru path and (10, 56) for the
        // values path. Every later pair in a path starts one past an earlier pair's sum, for
        // example 10 + 72 + 1 = 83 and 10 + 56 + 1 = 67 in createAuthPasswordHasSpace. Keeping
        // that chain after changing one second number means shifting the start of every later pair
        // in the same path.
        return new t_2(
                "string:auth_biometry_put_finger",
                "auth_biometry_put_finger",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 10, 72), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 10, 56)}));
    }

    /**
     * Starts at 83 = 10 + 72 + 1 on the "ru" side and 67 = 10 + 56 + 1 on the default side,
     * directly after createAuthBiometryPutFinger's pairs.
     */
    private static final t_2 createAuthPasswordHasSpace() {
        return new t_2(
                "string:auth_password_has_space",
                "auth_password_has_space",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 83, 119), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 67, 75)}));
    }

    /**
     * 203 = 83 + 119 + 1 and 143 = 67 + 75 + 1, continuing from createAuthPasswordHasSpace.
     */
    private static final t_2 createAuthPasswordTooShort() {
        return new t_2(
                "string:auth_password_too_short",
                "auth_password_too_short",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 203, 127), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 143, 91)}));
    }

    /**
     * 331 = 203 + 127 + 1 and 235 = 143 + 91 + 1, continuing from createAuthPasswordTooShort.
     */
    private static final t_2 createAuthPasswordsDifferent() {
        return new t_2(
                "string:auth_passwords_different",
                "auth_passwords_different",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 331, 80), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 235, 60)}));
    }

    /**
     * 412 = 331 + 80 + 1 and 296 = 235 + 60 + 1, continuing from createAuthPasswordsDifferent.
     */
    private static final t_2 createAuthUnknownError() {
        return new t_2(
                "string:auth_unknown_error",
                "auth_unknown_error",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 412, 74), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 296, 46)}));
    }

    /**
     * 487 = 412 + 74 + 1 and 343 = 296 + 46 + 1, continuing from createAuthUnknownError.
     */
    private static final t_2 createAuthUserAlreadyExist() {
        return new t_2(
                "string:auth_user_already_exist",
                "auth_user_already_exist",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 487, 103), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 343, 55)}));
    }

    /**
     * 591 = 487 + 103 + 1 and 399 = 343 + 55 + 1, continuing from createAuthUserAlreadyExist. The
     * "ru" second number here (40) exceeds the default one (32), and the same holds in every
     * create method, so the "ru" chain grows faster than the default chain.
     */
    private static final t_2 createBiometricCancel() {
        return new t_2(
                "string:biometric_cancel",
                "biometric_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 591, 40), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 399, 32)}));
    }

    /**
     * 632 = 591 + 40 + 1 and 432 = 399 + 32 + 1, continuing from createBiometricCancel.
     */
    private static final t_2 createBiometricDecryptEntryTitle() {
        return new t_2(
                "string:biometric_decrypt_entry_title",
                "biometric_decrypt_entry_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 632, 73), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 432, 53)}));
    }

    /**
     * 706 = 632 + 73 + 1 and 486 = 432 + 53 + 1, continuing from createBiometricDecryptEntryTitle.
     */
    private static final t_2 createBiometricEncryptEntryTitle() {
        return new t_2(
                "string:biometric_encrypt_entry_title",
                "biometric_encrypt_entry_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 706, 85), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 486, 57)}));
    }

    /**
     * 792 = 706 + 85 + 1 and 544 = 486 + 57 + 1, continuing from createBiometricEncryptEntryTitle.
     * The color methods that follow keep the same one-past-the-sum step.
     */
    private static final t_2 createColorBlue() {
        return new t_2(
                "string:color_blue",
                "color_blue",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 792, 34), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 544, 26)}));
    }

    /**
     * 827 = 792 + 34 + 1 and 571 = 544 + 26 + 1, continuing from createColorBlue.
     */
    private static final t_2 createColorCyan() {
        return new t_2(
                "string:color_cyan",
                "color_cyan",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 827, 38), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 571, 26)}));
    }

    /**
     * 866 = 827 + 38 + 1 and 598 = 571 + 26 + 1, continuing from createColorCyan.
     */
    private static final t_2 createColorGreen() {
        return new t_2(
                "string:color_green",
                "color_green",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 866, 39), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 598, 27)}));
    }

    /**
     * 906 = 866 + 39 + 1 and 626 = 598 + 27 + 1, continuing from createColorGreen.
     */
    private static final t_2 createColorMagenta() {
        return new t_2(
                "string:color_magenta",
                "color_magenta",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 906, 45), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 626, 33)}));
    }

    /**
     * 952 = 906 + 45 + 1 and 660 = 626 + 33 + 1, continuing from createColorMagenta.
     */
    private static final t_2 createColorRed() {
        return new t_2(
                "string:color_red",
                "color_red",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 952, 37), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 660, 21)}));
    }

    /**
     * 990 = 952 + 37 + 1 and 682 = 660 + 21 + 1, continuing from createColorRed.
     */
    private static final t_2 createColorYellow() {
        return new t_2(
                "string:color_yellow",
                "color_yellow",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 990, 36), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 682, 28)}));
    }

    /**
     * 1027 = 990 + 36 + 1 and 711 = 682 + 28 + 1, continuing from createColorYellow.
     */
    private static final t_2 createDatePickerCancel() {
        return new t_2(
                "string:date_picker_cancel",
                "date_picker_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1027, 42), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 711, 34)}));
    }

    /**
     * 1070 = 1027 + 42 + 1 and 746 = 711 + 34 + 1, continuing from createDatePickerCancel.
     */
    private static final t_2 createDatePickerSelect() {
        return new t_2(
                "string:date_picker_select",
                "date_picker_select",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1070, 46), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 746, 34)}));
    }

    /**
     * 1117 = 1070 + 46 + 1 and 781 = 746 + 34 + 1, continuing from createDatePickerSelect.
     */
    private static final t_2 createDeleteDialogCancel() {
        return new t_2(
                "string:delete_dialog_cancel",
                "delete_dialog_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1117, 44), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 781, 36)}));
    }

    /**
     * 1162 = 1117 + 44 + 1 and 818 = 781 + 36 + 1, continuing from createDeleteDialogCancel.
     */
    private static final t_2 createDeleteDialogDelete() {
        return new t_2(
                "string:delete_dialog_delete",
                "delete_dialog_delete",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1162, 48), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 818, 36)}));
    }

    /**
     * 1211 = 1162 + 48 + 1 and 855 = 818 + 36 + 1, continuing from createDeleteDialogDelete.
     */
    private static final t_2 createDeleteDialogText() {
        return new t_2(
                "string:delete_dialog_text",
                "delete_dialog_text",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1211, 118), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 855, 66)}));
    }

    /**
     * 1330 = 1211 + 118 + 1 and 922 = 855 + 66 + 1, continuing from createDeleteDialogText.
     */
    private static final t_2 createDeleteDialogTitle() {
        return new t_2(
                "string:delete_dialog_title",
                "delete_dialog_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1330, 67), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 922, 43)}));
    }

    /**
     * 1398 = 1330 + 67 + 1 and 966 = 922 + 43 + 1, continuing from createDeleteDialogTitle.
     */
    private static final t_2 createEntryMenuAddNotification() {
        return new t_2(
                "string:entry_menu_add_notification",
                "entry_menu_add_notification",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1398, 87), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 966, 59)}));
    }

    /**
     * 1486 = 1398 + 87 + 1 and 1026 = 966 + 59 + 1, continuing from
     * createEntryMenuAddNotification. The next pair in both chains belongs to
     * createEntryMenuDeleteNotification, which is declared below createEntryMenuDelete.
     */
    private static final t_2 createEntryMenuDecrypt() {
        return new t_2(
                "string:entry_menu_decrypt",
                "entry_menu_decrypt",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1486, 58), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1026, 38)}));
    }

    /**
     * These pairs do not follow createEntryMenuDecrypt. Instead, 1636 = 1545 + 90 + 1 and 1132 =
     * 1065 + 66 + 1 follow createEntryMenuDeleteNotification, the method declared just below, so
     * chain order and declaration order differ here.
     */
    private static final t_2 createEntryMenuDelete() {
        return new t_2(
                "string:entry_menu_delete",
                "entry_menu_delete",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1636, 45), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1132, 33)}));
    }

    /**
     * Takes the place after createEntryMenuDecrypt in both chains: 1545 = 1486 + 58 + 1 and 1065 =
     * 1026 + 38 + 1. That puts it ahead of createEntryMenuDelete even though it is declared after
     * it.
     */
    private static final t_2 createEntryMenuDeleteNotification() {
        return new t_2(
                "string:entry_menu_delete_notification",
                "entry_menu_delete_notification",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1545, 90), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1065, 66)}));
    }

    /**
     * 1682 = 1636 + 45 + 1 and 1166 = 1132 + 33 + 1, so createEntryMenuDone continues from
     * createEntryMenuDelete, declared two methods above, and the orders agree again from here.
     */
    private static final t_2 createEntryMenuDone() {
        return new t_2(
                "string:entry_menu_done",
                "entry_menu_done",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1682, 47), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1166, 31)}));
    }

    /**
     * 1730 = 1682 + 47 + 1 and 1198 = 1166 + 31 + 1, continuing from createEntryMenuDone.
     */
    private static final t_2 createEntryMenuEncrypt() {
        return new t_2(
                "string:entry_menu_encrypt",
                "entry_menu_encrypt",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1730, 58), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1198, 38)}));
    }

    /**
     * 1789 = 1730 + 58 + 1 and 1237 = 1198 + 38 + 1, continuing from createEntryMenuEncrypt.
     */
    private static final t_2 createEntryMenuUndone() {
        return new t_2(
                "string:entry_menu_undone",
                "entry_menu_undone",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1789, 49), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1237, 33)}));
    }

    /**
     * 1839 = 1789 + 49 + 1 and 1271 = 1237 + 33 + 1, continuing from createEntryMenuUndone.
     */
    private static final t_2 createGroupsCreateDialogCancel() {
        return new t_2(
                "string:groups_create_dialog_cancel",
                "groups_create_dialog_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1839, 51), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1271, 43)}));
    }

    /**
     * 1891 = 1839 + 51 + 1 and 1315 = 1271 + 43 + 1, continuing from
     * createGroupsCreateDialogCancel.
     */
    private static final t_2 createGroupsCreateDialogCreate() {
        return new t_2(
                "string:groups_create_dialog_create",
                "groups_create_dialog_create",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1891, 55), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1315, 43)}));
    }

    /**
     * 1947 = 1891 + 55 + 1 and 1359 = 1315 + 43 + 1, continuing from
     * createGroupsCreateDialogCreate.
     */
    private static final t_2 createGroupsCreateDialogTitle() {
        return new t_2(
                "string:groups_create_dialog_title",
                "groups_create_dialog_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 1947, 90), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1359, 58)}));
    }

    /**
     * 2038 = 1947 + 90 + 1 and 1418 = 1359 + 58 + 1, continuing from
     * createGroupsCreateDialogTitle.
     */
    private static final t_2 createGroupsDeleteDialogCancel() {
        return new t_2(
                "string:groups_delete_dialog_cancel",
                "groups_delete_dialog_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2038, 51), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1418, 43)}));
    }

    /**
     * 2090 = 2038 + 51 + 1 and 1462 = 1418 + 43 + 1, continuing from
     * createGroupsDeleteDialogCancel.
     */
    private static final t_2 createGroupsDeleteDialogDelete() {
        return new t_2(
                "string:groups_delete_dialog_delete",
                "groups_delete_dialog_delete",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2090, 63), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1462, 51)}));
    }

    /**
     * 2154 = 2090 + 63 + 1 and 1514 = 1462 + 51 + 1, continuing from
     * createGroupsDeleteDialogDelete. Its second numbers, 264 and 160, are among the largest in
     * the class.
     */
    private static final t_2 createGroupsDeleteDialogDescription() {
        return new t_2(
                "string:groups_delete_dialog_description",
                "groups_delete_dialog_description",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2154, 264), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1514, 160)}));
    }

    /**
     * 2419 = 2154 + 264 + 1 and 1675 = 1514 + 160 + 1, so this start jumps by the full width of
     * the description pair before it.
     */
    private static final t_2 createGroupsDeleteDialogTitle() {
        return new t_2(
                "string:groups_delete_dialog_title",
                "groups_delete_dialog_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2419, 70), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1675, 50)}));
    }

    /**
     * 2490 = 2419 + 70 + 1 and 1726 = 1675 + 50 + 1, continuing from
     * createGroupsDeleteDialogTitle.
     */
    private static final t_2 createGroupsEmpty() {
        return new t_2(
                "string:groups_empty",
                "groups_empty",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2490, 144), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1726, 88)}));
    }

    /**
     * 2635 = 2490 + 144 + 1 and 1815 = 1726 + 88 + 1, continuing from createGroupsEmpty.
     */
    private static final t_2 createGroupsPopupDelete() {
        return new t_2(
                "string:groups_popup_delete",
                "groups_popup_delete",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2635, 47), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1815, 35)}));
    }

    /**
     * 2683 = 2635 + 47 + 1 and 1851 = 1815 + 35 + 1, continuing from createGroupsPopupDelete.
     */
    private static final t_2 createGroupsPopupRename() {
        return new t_2(
                "string:groups_popup_rename",
                "groups_popup_rename",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2683, 63), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1851, 35)}));
    }

    /**
     * 2747 = 2683 + 63 + 1 and 1887 = 1851 + 35 + 1, continuing from createGroupsPopupRename.
     */
    private static final t_2 createGroupsRenameDialogCancel() {
        return new t_2(
                "string:groups_rename_dialog_cancel",
                "groups_rename_dialog_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2747, 51), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1887, 43)}));
    }

    /**
     * 2799 = 2747 + 51 + 1 and 1931 = 1887 + 43 + 1, continuing from
     * createGroupsRenameDialogCancel.
     */
    private static final t_2 createGroupsRenameDialogRename() {
        return new t_2(
                "string:groups_rename_dialog_rename",
                "groups_rename_dialog_rename",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2799, 71), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1931, 43)}));
    }

    /**
     * 2871 = 2799 + 71 + 1 and 1975 = 1931 + 43 + 1, continuing from
     * createGroupsRenameDialogRename.
     */
    private static final t_2 createGroupsRenameDialogTitle() {
        return new t_2(
                "string:groups_rename_dialog_title",
                "groups_rename_dialog_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2871, 86), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 1975, 50)}));
    }

    /**
     * 2958 = 2871 + 86 + 1 and 2026 = 1975 + 50 + 1, continuing from
     * createGroupsRenameDialogTitle.
     */
    private static final t_2 createGroupsTitle() {
        return new t_2(
                "string:groups_title",
                "groups_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2958, 40), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2026, 28)}));
    }

    /**
     * 2999 = 2958 + 40 + 1 and 2055 = 2026 + 28 + 1, continuing from createGroupsTitle.
     */
    private static final t_2 createLoginAuthorizationTitle() {
        return new t_2(
                "string:login_authorization_title",
                "login_authorization_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 2999, 65), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2055, 53)}));
    }

    /**
     * 3065 = 2999 + 65 + 1 and 2109 = 2055 + 53 + 1, continuing from
     * createLoginAuthorizationTitle.
     */
    private static final t_2 createLoginConfirmPassword() {
        return new t_2(
                "string:login_confirm_password",
                "login_confirm_password",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3065, 74), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2109, 54)}));
    }

    /**
     * 3140 = 3065 + 74 + 1 and 2164 = 2109 + 54 + 1, continuing from createLoginConfirmPassword.
     */
    private static final t_2 createLoginCreatePin() {
        return new t_2(
                "string:login_create_pin",
                "login_create_pin",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3140, 68), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2164, 44)}));
    }

    /**
     * 3209 = 3140 + 68 + 1 and 2209 = 2164 + 44 + 1, continuing from createLoginCreatePin. The
     * next pairs in both chains belong to createLoginEnterTitle, not createLoginEnter.
     */
    private static final t_2 createLoginEmail() {
        return new t_2(
                "string:login_email",
                "login_email",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3209, 63), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2209, 27)}));
    }

    /**
     * Continues from createLoginEnterTitle, which is declared just below: 3311 = 3273 + 37 + 1 and
     * 2271 = 2237 + 33 + 1.
     */
    private static final t_2 createLoginEnter() {
        return new t_2(
                "string:login_enter",
                "login_enter",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3311, 35), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2271, 27)}));
    }

    /**
     * Follows createLoginEmail in both chains, with 3273 = 3209 + 63 + 1 and 2237 = 2209 + 27 + 1.
     * It therefore comes before createLoginEnter there, even though it is declared after it.
     */
    private static final t_2 createLoginEnterTitle() {
        return new t_2(
                "string:login_enter_title",
                "login_enter_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3273, 37), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2237, 33)}));
    }

    /**
     * 3347 = 3311 + 35 + 1 and 2299 = 2271 + 27 + 1, continuing from createLoginEnter. The chains
     * then move to createLoginRegisterTitle before createLoginRegister.
     */
    private static final t_2 createLoginPassword() {
        return new t_2(
                "string:login_password",
                "login_password",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3347, 38), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2299, 34)}));
    }

    /**
     * Continues from createLoginRegisterTitle, declared below it: 3447 = 3386 + 60 + 1 and 2379 =
     * 2334 + 44 + 1.
     */
    private static final t_2 createLoginRegister() {
        return new t_2(
                "string:login_register",
                "login_register",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3447, 70), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2379, 34)}));
    }

    /**
     * Follows createLoginPassword in both chains, with 3386 = 3347 + 38 + 1 and 2334 = 2299 + 34 +
     * 1, so it comes ahead of createLoginRegister.
     */
    private static final t_2 createLoginRegisterTitle() {
        return new t_2(
                "string:login_register_title",
                "login_register_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3386, 60), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2334, 44)}));
    }

    /**
     * 3518 = 3447 + 70 + 1 and 2414 = 2379 + 34 + 1, picking up after createLoginRegister, so
     * chain order and declaration order agree again from here.
     */
    private static final t_2 createNewEntry() {
        return new t_2(
                "string:new_entry",
                "new_entry",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3518, 49), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2414, 29)}));
    }

    /**
     * 3568 = 3518 + 49 + 1 and 2444 = 2414 + 29 + 1, continuing from createNewEntry.
     */
    private static final t_2 createNoNotificationToastText() {
        return new t_2(
                "string:no_notification_toast_text",
                "no_notification_toast_text",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3568, 178), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2444, 98)}));
    }

    /**
     * 3747 = 3568 + 178 + 1 and 2543 = 2444 + 98 + 1, continuing from
     * createNoNotificationToastText.
     */
    private static final t_2 createNoNotificationToastTitle() {
        return new t_2(
                "string:no_notification_toast_title",
                "no_notification_toast_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3747, 135), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2543, 95)}));
    }

    /**
     * 3883 = 3747 + 135 + 1 and 2639 = 2543 + 95 + 1, continuing from
     * createNoNotificationToastTitle.
     */
    private static final t_2 createPinEnter() {
        return new t_2(
                "string:pin_enter",
                "pin_enter",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3883, 53), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2639, 37)}));
    }

    /**
     * 3937 = 3883 + 53 + 1 and 2677 = 2639 + 37 + 1, continuing from createPinEnter.
     */
    private static final t_2 createSettingsAccountTitle() {
        return new t_2(
                "string:settings_account_title",
                "settings_account_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3937, 50), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2677, 42)}));
    }

    /**
     * 3988 = 3937 + 50 + 1 and 2720 = 2677 + 42 + 1, continuing from createSettingsAccountTitle.
     */
    private static final t_2 createSettingsAppDeveloper() {
        return new t_2(
                "string:settings_app_developer",
                "settings_app_developer",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 3988, 62), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2720, 42)}));
    }

    /**
     * 4051 = 3988 + 62 + 1 and 2763 = 2720 + 42 + 1, continuing from createSettingsAppDeveloper.
     */
    private static final t_2 createSettingsAppVersion() {
        return new t_2(
                "string:settings_app_version",
                "settings_app_version",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4051, 44), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2763, 40)}));
    }

    /**
     * 4096 = 4051 + 44 + 1 and 2804 = 2763 + 40 + 1, continuing from createSettingsAppVersion.
     */
    private static final t_2 createSettingsAuthorize() {
        return new t_2(
                "string:settings_authorize",
                "settings_authorize",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4096, 66), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2804, 38)}));
    }

    /**
     * 4163 = 4096 + 66 + 1 and 2843 = 2804 + 38 + 1, continuing from createSettingsAuthorize.
     */
    private static final t_2 createSettingsBiometricEnter() {
        return new t_2(
                "string:settings_biometric_enter",
                "settings_biometric_enter",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4163, 76), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2843, 60)}));
    }

    /**
     * 4240 = 4163 + 76 + 1 and 2904 = 2843 + 60 + 1, continuing from createSettingsBiometricEnter.
     */
    private static final t_2 createSettingsColorAccent() {
        return new t_2(
                "string:settings_color_accent",
                "settings_color_accent",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4240, 69), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2904, 45)}));
    }

    /**
     * 4310 = 4240 + 69 + 1 and 2950 = 2904 + 45 + 1, continuing from createSettingsColorAccent.
     */
    private static final t_2 createSettingsDarkTheme() {
        return new t_2(
                "string:settings_dark_theme",
                "settings_dark_theme",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4310, 55), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2950, 43)}));
    }

    /**
     * 4366 = 4310 + 55 + 1 and 2994 = 2950 + 43 + 1, continuing from createSettingsDarkTheme.
     */
    private static final t_2 createSettingsDynamicTheme() {
        return new t_2(
                "string:settings_dynamic_theme",
                "settings_dynamic_theme",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4366, 74), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 2994, 50)}));
    }

    /**
     * 4441 = 4366 + 74 + 1 and 3045 = 2994 + 50 + 1, continuing from createSettingsDynamicTheme.
     */
    private static final t_2 createSettingsEmailCopied() {
        return new t_2(
                "string:settings_email_copied",
                "settings_email_copied",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4441, 101), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3045, 65)}));
    }

    /**
     * 4543 = 4441 + 101 + 1 and 3111 = 3045 + 65 + 1, continuing from createSettingsEmailCopied.
     */
    private static final t_2 createSettingsEmailToDeveloper() {
        return new t_2(
                "string:settings_email_to_developer",
                "settings_email_to_developer",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4543, 99), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3111, 67)}));
    }

    /**
     * 4643 = 4543 + 99 + 1 and 3179 = 3111 + 67 + 1, continuing from
     * createSettingsEmailToDeveloper.
     */
    private static final t_2 createSettingsEncryptItemsDialogCancel() {
        return new t_2(
                "string:settings_encrypt_items_dialog_cancel",
                "settings_encrypt_items_dialog_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4643, 60), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3179, 52)}));
    }

    /**
     * 4704 = 4643 + 60 + 1 and 3232 = 3179 + 52 + 1, continuing from
     * createSettingsEncryptItemsDialogCancel.
     */
    private static final t_2 createSettingsEncryptItemsDialogConfirm() {
        return new t_2(
                "string:settings_encrypt_items_dialog_confirm",
                "settings_encrypt_items_dialog_confirm",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4704, 77), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3232, 57)}));
    }

    /**
     * 4782 = 4704 + 77 + 1 and 3290 = 3232 + 57 + 1, continuing from
     * createSettingsEncryptItemsDialogConfirm.
     */
    private static final t_2 createSettingsEncryptItemsDialogDescription() {
        return new t_2(
                "string:settings_encrypt_items_dialog_description",
                "settings_encrypt_items_dialog_description",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 4782, 269), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3290, 173)}));
    }

    /**
     * 5052 = 4782 + 269 + 1 and 3464 = 3290 + 173 + 1, continuing from the description pair above.
     * The next pairs in both chains belong to createSettingsLogOutDialogCancel, not
     * createSettingsLogOut.
     */
    private static final t_2 createSettingsEncryptItemsDialogTitle() {
        return new t_2(
                "string:settings_encrypt_items_dialog_title",
                "settings_encrypt_items_dialog_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5052, 95), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3464, 67)}));
    }

    /**
     * Comes after all four log-out dialog methods in both chains, not after
     * createSettingsEncryptItemsDialogTitle: 5721 = 5639 + 81 + 1 and 3933 = 3879 + 53 + 1,
     * continuing from createSettingsLogOutDialogTitle.
     */
    private static final t_2 createSettingsLogOut() {
        return new t_2(
                "string:settings_log_out",
                "settings_log_out",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5721, 68), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3933, 36)}));
    }

    /**
     * Takes the place after createSettingsEncryptItemsDialogTitle in both chains: 5148 = 5052 + 95
     * + 1 and 3532 = 3464 + 67 + 1.
     */
    private static final t_2 createSettingsLogOutDialogCancel() {
        return new t_2(
                "string:settings_log_out_dialog_cancel",
                "settings_log_out_dialog_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5148, 54), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3532, 46)}));
    }

    /**
     * 5203 = 5148 + 54 + 1 and 3579 = 3532 + 46 + 1, continuing from
     * createSettingsLogOutDialogCancel.
     */
    private static final t_2 createSettingsLogOutDialogConfirm() {
        return new t_2(
                "string:settings_log_out_dialog_confirm",
                "settings_log_out_dialog_confirm",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5203, 55), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3579, 51)}));
    }

    /**
     * 5259 = 5203 + 55 + 1 and 3631 = 3579 + 51 + 1, continuing from
     * createSettingsLogOutDialogConfirm. Its second numbers, 379 and 247, are the largest in the
     * class on each side.
     */
    private static final t_2 createSettingsLogOutDialogDescription() {
        return new t_2(
                "string:settings_log_out_dialog_description",
                "settings_log_out_dialog_description",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5259, 379), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3631, 247)}));
    }

    /**
     * 5639 = 5259 + 379 + 1 and 3879 = 3631 + 247 + 1, continuing from
     * createSettingsLogOutDialogDescription. createSettingsLogOut, declared above, comes next in
     * both chains.
     */
    private static final t_2 createSettingsLogOutDialogTitle() {
        return new t_2(
                "string:settings_log_out_dialog_title",
                "settings_log_out_dialog_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5639, 81), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3879, 53)}));
    }

    /**
     * 5790 = 5721 + 68 + 1 and 3970 = 3933 + 36 + 1, continuing from createSettingsLogOut. From
     * here to the end, chain order and declaration order match.
     */
    private static final t_2 createSettingsOpenAppOnGroups() {
        return new t_2(
                "string:settings_open_app_on_groups",
                "settings_open_app_on_groups",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5790, 107), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 3970, 67)}));
    }

    /**
     * 5898 = 5790 + 107 + 1 and 4038 = 3970 + 67 + 1, continuing from
     * createSettingsOpenAppOnGroups.
     */
    private static final t_2 createSettingsPrivacyPolicy() {
        return new t_2(
                "string:settings_privacy_policy",
                "settings_privacy_policy",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 5898, 103), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4038, 51)}));
    }

    /**
     * 6002 = 5898 + 103 + 1 and 4090 = 4038 + 51 + 1, continuing from createSettingsPrivacyPolicy.
     */
    private static final t_2 createSettingsSynchronization() {
        return new t_2(
                "string:settings_synchronization",
                "settings_synchronization",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6002, 68), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4090, 52)}));
    }

    /**
     * 6071 = 6002 + 68 + 1 and 4143 = 4090 + 52 + 1, continuing from
     * createSettingsSynchronization.
     */
    private static final t_2 createSettingsSynchronize() {
        return new t_2(
                "string:settings_synchronize",
                "settings_synchronize",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6071, 72), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4143, 44)}));
    }

    /**
     * 6144 = 6071 + 72 + 1 and 4188 = 4143 + 44 + 1, continuing from createSettingsSynchronize.
     */
    private static final t_2 createTabGroups() {
        return new t_2(
                "string:tab_groups",
                "tab_groups",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6144, 38), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4188, 26)}));
    }

    /**
     * 6183 = 6144 + 38 + 1 and 4215 = 4188 + 26 + 1, continuing from createTabGroups.
     */
    private static final t_2 createTabList() {
        return new t_2(
                "string:tab_list",
                "tab_list",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6183, 28), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4215, 24)}));
    }

    /**
     * 6212 = 6183 + 28 + 1 and 4240 = 4215 + 24 + 1, continuing from createTabList.
     */
    private static final t_2 createTabSettings() {
        return new t_2(
                "string:tab_settings",
                "tab_settings",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6212, 44), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4240, 32)}));
    }

    /**
     * 6257 = 6212 + 44 + 1 and 4273 = 4240 + 32 + 1, continuing from createTabSettings.
     */
    private static final t_2 createTimePickerCancel() {
        return new t_2(
                "string:time_picker_cancel",
                "time_picker_cancel",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6257, 42), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4273, 34)}));
    }

    /**
     * 6300 = 6257 + 42 + 1 and 4308 = 4273 + 34 + 1, continuing from createTimePickerCancel.
     */
    private static final t_2 createTimePickerOk() {
        return new t_2(
                "string:time_picker_ok",
                "time_picker_ok",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6300, 30), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4308, 26)}));
    }

    /**
     * 6331 = 6300 + 30 + 1 and 4335 = 4308 + 26 + 1, continuing from createTimePickerOk.
     */
    private static final t_2 createTimePickerTitle() {
        return new t_2(
                "string:time_picker_title",
                "time_picker_title",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6331, 61), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4335, 41)}));
    }

    /**
     * 6393 = 6331 + 61 + 1 and 4377 = 4335 + 41 + 1, continuing from createTimePickerTitle.
     */
    private static final t_2 createToday() {
        return new t_2(
                "string:today",
                "today",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6393, 33), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4377, 21)}));
    }

    /**
     * Holds the last pair in both chains: 6427 = 6393 + 33 + 1 and 4399 = 4377 + 21 + 1,
     * continuing from createToday. The "ru" chain therefore ends at 6427 + 272 = 6699 and the
     * default chain at 4399 + 156 = 4555.
     */
    private static final t_2 createWebPageLoadFailed() {
        return new t_2(
                "string:web_page_load_failed",
                "web_page_load_failed",
                V_2.g(new l_2[]{new l_2(V_2.c(new d_2("ru")), "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr", 6427, 272), new l_2(V_2.d(), "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr", 4399, 156)}));
    }

    /**
     * Delegates straight to createAuthBiometryPutFinger, so every call runs new t_2 again and
     * returns a distinct object. Two calls are therefore never the same instance under ==.
     */
    public static final t_2 getAuthBiometryPutFinger() {
        return createAuthBiometryPutFinger();
    }

    /**
     * Returns whatever StringAccessors.StringAccessorHolder.getAuthBiometryPutFinger yields
     * instead of calling createAuthBiometryPutFinger here. Whether its result is the same object
     * on repeated calls, or matches getAuthBiometryPutFinger's result, is decided by that holder.
     */
    public static final t_2 getAuthBiometryPutFingerFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getAuthBiometryPutFinger();
    }

    /**
     * From here on, every plain getter rebuilds its t_2 through the create method of the same key,
     * and every From getter defers to the StringAccessorHolder method of the same name, as in the
     * first pair above.
     */
    public static final t_2 getAuthPasswordHasSpace() {
        return createAuthPasswordHasSpace();
    }

    public static final t_2 getAuthPasswordHasSpaceFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getAuthPasswordHasSpace();
    }

    public static final t_2 getAuthPasswordTooShort() {
        return createAuthPasswordTooShort();
    }

    public static final t_2 getAuthPasswordTooShortFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getAuthPasswordTooShort();
    }

    public static final t_2 getAuthPasswordsDifferent() {
        return createAuthPasswordsDifferent();
    }

    public static final t_2 getAuthPasswordsDifferentFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getAuthPasswordsDifferent();
    }

    public static final t_2 getAuthUnknownError() {
        return createAuthUnknownError();
    }

    public static final t_2 getAuthUnknownErrorFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getAuthUnknownError();
    }

    public static final t_2 getAuthUserAlreadyExist() {
        return createAuthUserAlreadyExist();
    }

    public static final t_2 getAuthUserAlreadyExistFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getAuthUserAlreadyExist();
    }

    /**
     * The biometric getters keep that split: getBiometricCancel, getBiometricDecryptEntryTitle and
     * getBiometricEncryptEntryTitle build new t_2 objects, while their From forms go through
     * StringAccessors.StringAccessorHolder.
     */
    public static final t_2 getBiometricCancel() {
        return createBiometricCancel();
    }

    public static final t_2 getBiometricCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getBiometricCancel();
    }

    public static final t_2 getBiometricDecryptEntryTitle() {
        return createBiometricDecryptEntryTitle();
    }

    public static final t_2 getBiometricDecryptEntryTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getBiometricDecryptEntryTitle();
    }

    public static final t_2 getBiometricEncryptEntryTitle() {
        return createBiometricEncryptEntryTitle();
    }

    public static final t_2 getBiometricEncryptEntryTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getBiometricEncryptEntryTitle();
    }

    /**
     * The six color getters return new t_2 objects for color_blue through color_yellow. Their From
     * forms return the StringAccessorHolder results for the same keys.
     */
    public static final t_2 getColorBlue() {
        return createColorBlue();
    }

    public static final t_2 getColorBlueFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getColorBlue();
    }

    public static final t_2 getColorCyan() {
        return createColorCyan();
    }

    public static final t_2 getColorCyanFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getColorCyan();
    }

    public static final t_2 getColorGreen() {
        return createColorGreen();
    }

    public static final t_2 getColorGreenFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getColorGreen();
    }

    public static final t_2 getColorMagenta() {
        return createColorMagenta();
    }

    public static final t_2 getColorMagentaFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getColorMagenta();
    }

    public static final t_2 getColorRed() {
        return createColorRed();
    }

    public static final t_2 getColorRedFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getColorRed();
    }

    public static final t_2 getColorYellow() {
        return createColorYellow();
    }

    public static final t_2 getColorYellowFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getColorYellow();
    }

    /**
     * The date picker getters follow the same pattern: getDatePickerCancel and getDatePickerSelect
     * rebuild through their create methods, and the From forms defer to the holder.
     */
    public static final t_2 getDatePickerCancel() {
        return createDatePickerCancel();
    }

    public static final t_2 getDatePickerCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getDatePickerCancel();
    }

    public static final t_2 getDatePickerSelect() {
        return createDatePickerSelect();
    }

    public static final t_2 getDatePickerSelectFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getDatePickerSelect();
    }

    /**
     * The four delete dialog getters (cancel, delete, text, title) pair one create call with one
     * holder call per key, like the rest of the class.
     */
    public static final t_2 getDeleteDialogCancel() {
        return createDeleteDialogCancel();
    }

    public static final t_2 getDeleteDialogCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getDeleteDialogCancel();
    }

    public static final t_2 getDeleteDialogDelete() {
        return createDeleteDialogDelete();
    }

    public static final t_2 getDeleteDialogDeleteFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getDeleteDialogDelete();
    }

    public static final t_2 getDeleteDialogText() {
        return createDeleteDialogText();
    }

    public static final t_2 getDeleteDialogTextFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getDeleteDialogText();
    }

    public static final t_2 getDeleteDialogTitle() {
        return createDeleteDialogTitle();
    }

    public static final t_2 getDeleteDialogTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getDeleteDialogTitle();
    }

    /**
     * The entry menu getters are declared in key order, while the chains in createEntryMenuDelete
     * and createEntryMenuDeleteNotification run in the other order. Getter order has no bearing on
     * those numbers, since each getter reaches only its own create method or holder method.
     */
    public static final t_2 getEntryMenuAddNotification() {
        return createEntryMenuAddNotification();
    }

    public static final t_2 getEntryMenuAddNotificationFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuAddNotification();
    }

    public static final t_2 getEntryMenuDecrypt() {
        return createEntryMenuDecrypt();
    }

    public static final t_2 getEntryMenuDecryptFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuDecrypt();
    }

    public static final t_2 getEntryMenuDelete() {
        return createEntryMenuDelete();
    }

    public static final t_2 getEntryMenuDeleteFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuDelete();
    }

    public static final t_2 getEntryMenuDeleteNotification() {
        return createEntryMenuDeleteNotification();
    }

    public static final t_2 getEntryMenuDeleteNotificationFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuDeleteNotification();
    }

    public static final t_2 getEntryMenuDone() {
        return createEntryMenuDone();
    }

    public static final t_2 getEntryMenuDoneFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuDone();
    }

    public static final t_2 getEntryMenuEncrypt() {
        return createEntryMenuEncrypt();
    }

    public static final t_2 getEntryMenuEncryptFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuEncrypt();
    }

    public static final t_2 getEntryMenuUndone() {
        return createEntryMenuUndone();
    }

    public static final t_2 getEntryMenuUndoneFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getEntryMenuUndone();
    }

    /**
     * The groups getters cover the create, delete and rename dialogs, the popup, the empty message
     * and the title. Each plain one builds a fresh t_2 and each From one defers to
     * StringAccessorHolder.
     */
    public static final t_2 getGroupsCreateDialogCancel() {
        return createGroupsCreateDialogCancel();
    }

    public static final t_2 getGroupsCreateDialogCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsCreateDialogCancel();
    }

    public static final t_2 getGroupsCreateDialogCreate() {
        return createGroupsCreateDialogCreate();
    }

    public static final t_2 getGroupsCreateDialogCreateFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsCreateDialogCreate();
    }

    public static final t_2 getGroupsCreateDialogTitle() {
        return createGroupsCreateDialogTitle();
    }

    public static final t_2 getGroupsCreateDialogTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsCreateDialogTitle();
    }

    public static final t_2 getGroupsDeleteDialogCancel() {
        return createGroupsDeleteDialogCancel();
    }

    public static final t_2 getGroupsDeleteDialogCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsDeleteDialogCancel();
    }

    public static final t_2 getGroupsDeleteDialogDelete() {
        return createGroupsDeleteDialogDelete();
    }

    public static final t_2 getGroupsDeleteDialogDeleteFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsDeleteDialogDelete();
    }

    public static final t_2 getGroupsDeleteDialogDescription() {
        return createGroupsDeleteDialogDescription();
    }

    public static final t_2 getGroupsDeleteDialogDescriptionFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsDeleteDialogDescription();
    }

    public static final t_2 getGroupsDeleteDialogTitle() {
        return createGroupsDeleteDialogTitle();
    }

    public static final t_2 getGroupsDeleteDialogTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsDeleteDialogTitle();
    }

    public static final t_2 getGroupsEmpty() {
        return createGroupsEmpty();
    }

    public static final t_2 getGroupsEmptyFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsEmpty();
    }

    public static final t_2 getGroupsPopupDelete() {
        return createGroupsPopupDelete();
    }

    public static final t_2 getGroupsPopupDeleteFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsPopupDelete();
    }

    public static final t_2 getGroupsPopupRename() {
        return createGroupsPopupRename();
    }

    public static final t_2 getGroupsPopupRenameFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsPopupRename();
    }

    public static final t_2 getGroupsRenameDialogCancel() {
        return createGroupsRenameDialogCancel();
    }

    public static final t_2 getGroupsRenameDialogCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsRenameDialogCancel();
    }

    public static final t_2 getGroupsRenameDialogRename() {
        return createGroupsRenameDialogRename();
    }

    public static final t_2 getGroupsRenameDialogRenameFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsRenameDialogRename();
    }

    public static final t_2 getGroupsRenameDialogTitle() {
        return createGroupsRenameDialogTitle();
    }

    public static final t_2 getGroupsRenameDialogTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsRenameDialogTitle();
    }

    public static final t_2 getGroupsTitle() {
        return createGroupsTitle();
    }

    public static final t_2 getGroupsTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getGroupsTitle();
    }

    /**
     * The login getters include getLoginEnter and getLoginEnterTitle, and getLoginRegister and
     * getLoginRegisterTitle, whose create methods sit in the chain in the opposite order. Each
     * getter still reaches only the create or holder method of its own key.
     */
    public static final t_2 getLoginAuthorizationTitle() {
        return createLoginAuthorizationTitle();
    }

    public static final t_2 getLoginAuthorizationTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginAuthorizationTitle();
    }

    public static final t_2 getLoginConfirmPassword() {
        return createLoginConfirmPassword();
    }

    public static final t_2 getLoginConfirmPasswordFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginConfirmPassword();
    }

    public static final t_2 getLoginCreatePin() {
        return createLoginCreatePin();
    }

    public static final t_2 getLoginCreatePinFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginCreatePin();
    }

    public static final t_2 getLoginEmail() {
        return createLoginEmail();
    }

    public static final t_2 getLoginEmailFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginEmail();
    }

    public static final t_2 getLoginEnter() {
        return createLoginEnter();
    }

    public static final t_2 getLoginEnterFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginEnter();
    }

    public static final t_2 getLoginEnterTitle() {
        return createLoginEnterTitle();
    }

    public static final t_2 getLoginEnterTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginEnterTitle();
    }

    public static final t_2 getLoginPassword() {
        return createLoginPassword();
    }

    public static final t_2 getLoginPasswordFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginPassword();
    }

    public static final t_2 getLoginRegister() {
        return createLoginRegister();
    }

    public static final t_2 getLoginRegisterFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginRegister();
    }

    public static final t_2 getLoginRegisterTitle() {
        return createLoginRegisterTitle();
    }

    public static final t_2 getLoginRegisterTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getLoginRegisterTitle();
    }

    /**
     * getNewEntry, the two no-notification toast getters and getPinEnter keep the usual split
     * between a fresh t_2 from a create method and a result from StringAccessorHolder.
     */
    public static final t_2 getNewEntry() {
        return createNewEntry();
    }

    public static final t_2 getNewEntryFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getNewEntry();
    }

    public static final t_2 getNoNotificationToastText() {
        return createNoNotificationToastText();
    }

    public static final t_2 getNoNotificationToastTextFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getNoNotificationToastText();
    }

    public static final t_2 getNoNotificationToastTitle() {
        return createNoNotificationToastTitle();
    }

    public static final t_2 getNoNotificationToastTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getNoNotificationToastTitle();
    }

    public static final t_2 getPinEnter() {
        return createPinEnter();
    }

    public static final t_2 getPinEnterFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getPinEnter();
    }

    /**
     * The settings getters from account title through the encrypt-items dialog each map one key to
     * its create method and, in the From form, to the holder method of the same name.
     */
    public static final t_2 getSettingsAccountTitle() {
        return createSettingsAccountTitle();
    }

    public static final t_2 getSettingsAccountTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsAccountTitle();
    }

    public static final t_2 getSettingsAppDeveloper() {
        return createSettingsAppDeveloper();
    }

    public static final t_2 getSettingsAppDeveloperFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsAppDeveloper();
    }

    public static final t_2 getSettingsAppVersion() {
        return createSettingsAppVersion();
    }

    public static final t_2 getSettingsAppVersionFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsAppVersion();
    }

    public static final t_2 getSettingsAuthorize() {
        return createSettingsAuthorize();
    }

    public static final t_2 getSettingsAuthorizeFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsAuthorize();
    }

    public static final t_2 getSettingsBiometricEnter() {
        return createSettingsBiometricEnter();
    }

    public static final t_2 getSettingsBiometricEnterFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsBiometricEnter();
    }

    public static final t_2 getSettingsColorAccent() {
        return createSettingsColorAccent();
    }

    public static final t_2 getSettingsColorAccentFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsColorAccent();
    }

    public static final t_2 getSettingsDarkTheme() {
        return createSettingsDarkTheme();
    }

    public static final t_2 getSettingsDarkThemeFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsDarkTheme();
    }

    public static final t_2 getSettingsDynamicTheme() {
        return createSettingsDynamicTheme();
    }

    public static final t_2 getSettingsDynamicThemeFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsDynamicTheme();
    }

    public static final t_2 getSettingsEmailCopied() {
        return createSettingsEmailCopied();
    }

    public static final t_2 getSettingsEmailCopiedFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsEmailCopied();
    }

    public static final t_2 getSettingsEmailToDeveloper() {
        return createSettingsEmailToDeveloper();
    }

    public static final t_2 getSettingsEmailToDeveloperFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsEmailToDeveloper();
    }

    public static final t_2 getSettingsEncryptItemsDialogCancel() {
        return createSettingsEncryptItemsDialogCancel();
    }

    public static final t_2 getSettingsEncryptItemsDialogCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsEncryptItemsDialogCancel();
    }

    public static final t_2 getSettingsEncryptItemsDialogConfirm() {
        return createSettingsEncryptItemsDialogConfirm();
    }

    public static final t_2 getSettingsEncryptItemsDialogConfirmFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsEncryptItemsDialogConfirm();
    }

    public static final t_2 getSettingsEncryptItemsDialogDescription() {
        return createSettingsEncryptItemsDialogDescription();
    }

    public static final t_2 getSettingsEncryptItemsDialogDescriptionFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsEncryptItemsDialogDescription();
    }

    public static final t_2 getSettingsEncryptItemsDialogTitle() {
        return createSettingsEncryptItemsDialogTitle();
    }

    public static final t_2 getSettingsEncryptItemsDialogTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsEncryptItemsDialogTitle();
    }

    /**
     * getSettingsLogOut is declared before its dialog getters, while createSettingsLogOut's
     * numbers come after theirs in both chains. Calls are unaffected, because each getter touches
     * only its own key.
     */
    public static final t_2 getSettingsLogOut() {
        return createSettingsLogOut();
    }

    public static final t_2 getSettingsLogOutFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsLogOut();
    }

    public static final t_2 getSettingsLogOutDialogCancel() {
        return createSettingsLogOutDialogCancel();
    }

    public static final t_2 getSettingsLogOutDialogCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsLogOutDialogCancel();
    }

    public static final t_2 getSettingsLogOutDialogConfirm() {
        return createSettingsLogOutDialogConfirm();
    }

    public static final t_2 getSettingsLogOutDialogConfirmFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsLogOutDialogConfirm();
    }

    public static final t_2 getSettingsLogOutDialogDescription() {
        return createSettingsLogOutDialogDescription();
    }

    public static final t_2 getSettingsLogOutDialogDescriptionFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsLogOutDialogDescription();
    }

    public static final t_2 getSettingsLogOutDialogTitle() {
        return createSettingsLogOutDialogTitle();
    }

    public static final t_2 getSettingsLogOutDialogTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsLogOutDialogTitle();
    }

    public static final t_2 getSettingsOpenAppOnGroups() {
        return createSettingsOpenAppOnGroups();
    }

    public static final t_2 getSettingsOpenAppOnGroupsFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsOpenAppOnGroups();
    }

    public static final t_2 getSettingsPrivacyPolicy() {
        return createSettingsPrivacyPolicy();
    }

    public static final t_2 getSettingsPrivacyPolicyFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsPrivacyPolicy();
    }

    public static final t_2 getSettingsSynchronization() {
        return createSettingsSynchronization();
    }

    public static final t_2 getSettingsSynchronizationFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsSynchronization();
    }

    public static final t_2 getSettingsSynchronize() {
        return createSettingsSynchronize();
    }

    public static final t_2 getSettingsSynchronizeFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getSettingsSynchronize();
    }

    /**
     * The three tab getters rebuild their t_2 on each call, and their From forms defer to
     * StringAccessorHolder.
     */
    public static final t_2 getTabGroups() {
        return createTabGroups();
    }

    public static final t_2 getTabGroupsFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getTabGroups();
    }

    public static final t_2 getTabList() {
        return createTabList();
    }

    public static final t_2 getTabListFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getTabList();
    }

    public static final t_2 getTabSettings() {
        return createTabSettings();
    }

    public static final t_2 getTabSettingsFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getTabSettings();
    }

    /**
     * The time picker getters for cancel, ok and title follow the same pattern as the date picker
     * getters above.
     */
    public static final t_2 getTimePickerCancel() {
        return createTimePickerCancel();
    }

    public static final t_2 getTimePickerCancelFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getTimePickerCancel();
    }

    public static final t_2 getTimePickerOk() {
        return createTimePickerOk();
    }

    public static final t_2 getTimePickerOkFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getTimePickerOk();
    }

    public static final t_2 getTimePickerTitle() {
        return createTimePickerTitle();
    }

    public static final t_2 getTimePickerTitleFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getTimePickerTitle();
    }

    /**
     * getToday builds a fresh t_2 for the today key from createToday on each call.
     */
    public static final t_2 getToday() {
        return createToday();
    }

    public static final t_2 getTodayFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getToday();
    }

    /**
     * getWebPageLoadFailed returns a new t_2 over the final pair in each chain, built by
     * createWebPageLoadFailed.
     */
    public static final t_2 getWebPageLoadFailed() {
        return createWebPageLoadFailed();
    }

    /**
     * Last From getter; like every other, it returns StringAccessors.StringAccessorHolder's result
     * for its key and does not call the create method in this class.
     */
    public static final t_2 getWebPageLoadFailedFrom(AppResources.StringsScope stringsScope) {
        return StringAccessors.StringAccessorHolder.getWebPageLoadFailed();
    }
}
