/*
 * Declares typed accessors for the app's localized strings. Each accessor builds a StringResource
 * through one private helper, which pairs a Russian-qualified item in the values-ru file with an
 * unqualified item in the values file. The resource library chooses between the two items by the
 * current locale.
 */
@file:OptIn(InternalResourceApi::class)
@file:JvmName("StringResources")

package app.resources.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// String resources, each with a Russian variant and a default variant.
object Res {
    /**
     * An empty object that exists only as the receiver of the extension properties below, so that
     * strings are written as Res.string.name.
     */
    object string
}

/**
 * Every Russian item names this file, so each ruOffset and ruSize pair is read against it, and the
 * numbers of the values chain never affect it.
 */
private const val VALUES_RU = "composeResources/dailyplanner.composeapp.generated.resources/values-ru/strings.commonMain.cvr"
/**
 * Every unqualified item names this file, so the offset and size pairs of the second chain are
 * read against it alone.
 */
private const val VALUES = "composeResources/dailyplanner.composeapp.generated.resources/values/strings.commonMain.cvr"

/**
 * Every resource below is a new StringResource from three arguments. The first is the resource key
 * prefixed with "string:", the second is the same key without the prefix, and the third is
 * a set of two ResourceItems. The first always pairs LanguageQualifier("ru") with a path
 * under values-ru, and the second pairs no qualifier with the matching path under values. Each item
 * carries two numbers, and these chain separately for each path: an entry's first number is
 * the previous entry's first number plus its second number plus one. Both chains start at 10.
 * Here 10+72+1 = 83 and 10+56+1 = 67, which are the starts of the next resource's pair. Keep
 * both the prefix pairing and this chain intact when adding or editing entries.
 */
private fun stringResource(key: String, ruOffset: Long, ruSize: Long, offset: Long, size: Long) = StringResource(
    "string:$key",
    key,
    setOf(
        ResourceItem(setOf(LanguageQualifier("ru")), VALUES_RU, ruOffset, ruSize),
        ResourceItem(emptySet(), VALUES, offset, size),
    ),
)

/**
 * A getter rather than a stored value, so each read builds a new StringResource. The key passed to
 * the helper must be the key under which the string sits in both files.
 */
val Res.string.auth_biometry_put_finger: StringResource
    get() = stringResource("auth_biometry_put_finger", 10, 72, 10, 56)

/**
 * The numbers follow auth_biometry_put_finger: 10+72+1 = 83 in the values-ru path and 10+56+1
 * = 67 in the values path.
 */
val Res.string.auth_password_has_space: StringResource
    get() = stringResource("auth_password_has_space", 83, 119, 67, 75)

/**
 * The chain continues from auth_password_has_space: 83+119+1 = 203 and 67+75+1 = 143.
 */
val Res.string.auth_password_too_short: StringResource
    get() = stringResource("auth_password_too_short", 203, 127, 143, 91)

/**
 * The numbers follow auth_password_too_short: 203+127+1 = 331 and 143+91+1 = 235.
 */
val Res.string.auth_passwords_different: StringResource
    get() = stringResource("auth_passwords_different", 331, 80, 235, 60)

/**
 * The numbers follow auth_passwords_different: 331+80+1 = 412 and 235+60+1 = 296.
 */
val Res.string.auth_unknown_error: StringResource
    get() = stringResource("auth_unknown_error", 412, 74, 296, 46)

/**
 * The chain continues from auth_unknown_error: 412+74+1 = 487 and 296+46+1 = 343.
 */
val Res.string.auth_user_already_exist: StringResource
    get() = stringResource("auth_user_already_exist", 487, 103, 343, 55)

/**
 * The numbers follow auth_user_already_exist: 487+103+1 = 591 and 343+55+1 = 399.
 */
val Res.string.biometric_cancel: StringResource
    get() = stringResource("biometric_cancel", 591, 40, 399, 32)

/**
 * The numbers follow biometric_cancel: 591+40+1 = 632 and 399+32+1 = 432.
 */
val Res.string.biometric_decrypt_entry_title: StringResource
    get() = stringResource("biometric_decrypt_entry_title", 632, 73, 432, 53)

/**
 * The chain continues from biometric_decrypt_entry_title: 632+73+1 = 706 and 432+53+1 = 486.
 */
val Res.string.biometric_encrypt_entry_title: StringResource
    get() = stringResource("biometric_encrypt_entry_title", 706, 85, 486, 57)

/**
 * The numbers follow biometric_encrypt_entry_title: 706+85+1 = 792 and 486+57+1 = 544.
 */
val Res.string.color_blue: StringResource
    get() = stringResource("color_blue", 792, 34, 544, 26)

/**
 * The numbers follow color_blue: 792+34+1 = 827 and 544+26+1 = 571.
 */
val Res.string.color_cyan: StringResource
    get() = stringResource("color_cyan", 827, 38, 571, 26)

/**
 * The chain continues from color_cyan: 827+38+1 = 866 and 571+26+1 = 598.
 */
val Res.string.color_green: StringResource
    get() = stringResource("color_green", 866, 39, 598, 27)

/**
 * The numbers follow color_green: 866+39+1 = 906 and 598+27+1 = 626.
 */
val Res.string.color_magenta: StringResource
    get() = stringResource("color_magenta", 906, 45, 626, 33)

/**
 * The numbers follow color_magenta: 906+45+1 = 952 and 626+33+1 = 660.
 */
val Res.string.color_red: StringResource
    get() = stringResource("color_red", 952, 37, 660, 21)

/**
 * The chain continues from color_red: 952+37+1 = 990 and 660+21+1 = 682.
 */
val Res.string.color_yellow: StringResource
    get() = stringResource("color_yellow", 990, 36, 682, 28)

/**
 * The numbers follow color_yellow: 990+36+1 = 1027 and 682+28+1 = 711.
 */
val Res.string.date_picker_cancel: StringResource
    get() = stringResource("date_picker_cancel", 1027, 42, 711, 34)

/**
 * The numbers follow date_picker_cancel: 1027+42+1 = 1070 and 711+34+1 = 746.
 */
val Res.string.date_picker_select: StringResource
    get() = stringResource("date_picker_select", 1070, 46, 746, 34)

/**
 * The chain continues from date_picker_select: 1070+46+1 = 1117 and 746+34+1 = 781.
 */
val Res.string.delete_dialog_cancel: StringResource
    get() = stringResource("delete_dialog_cancel", 1117, 44, 781, 36)

/**
 * The numbers follow delete_dialog_cancel: 1117+44+1 = 1162 and 781+36+1 = 818.
 */
val Res.string.delete_dialog_delete: StringResource
    get() = stringResource("delete_dialog_delete", 1162, 48, 818, 36)

/**
 * The numbers follow delete_dialog_delete: 1162+48+1 = 1211 and 818+36+1 = 855.
 */
val Res.string.delete_dialog_text: StringResource
    get() = stringResource("delete_dialog_text", 1211, 118, 855, 66)

/**
 * The chain continues from delete_dialog_text: 1211+118+1 = 1330 and 855+66+1 = 922.
 */
val Res.string.delete_dialog_title: StringResource
    get() = stringResource("delete_dialog_title", 1330, 67, 922, 43)

/**
 * The numbers follow delete_dialog_title: 1330+67+1 = 1398 and 922+43+1 = 966.
 */
val Res.string.entry_menu_add_notification: StringResource
    get() = stringResource("entry_menu_add_notification", 1398, 87, 966, 59)

/**
 * The numbers follow entry_menu_add_notification: 1398+87+1 = 1486 and 966+59+1 = 1026.
 */
val Res.string.entry_menu_decrypt: StringResource
    get() = stringResource("entry_menu_decrypt", 1486, 58, 1026, 38)

/**
 * In the number chain this entry comes after entry_menu_delete_notification, not before it, so
 * method order and number order differ here. Its starts are 1545+90+1 = 1636 and 1065+66+1 =
 * 1132.
 */
val Res.string.entry_menu_delete: StringResource
    get() = stringResource("entry_menu_delete", 1636, 45, 1132, 33)

/**
 * In the chain this entry sits between entry_menu_decrypt and entry_menu_delete. Its starts
 * are 1486+58+1 = 1545 and 1026+38+1 = 1065, and it feeds the entry_menu_delete pair.
 */
val Res.string.entry_menu_delete_notification: StringResource
    get() = stringResource("entry_menu_delete_notification", 1545, 90, 1065, 66)

/**
 * The numbers follow entry_menu_delete, not entry_menu_delete_notification: 1636+45+1 = 1682
 * and 1132+33+1 = 1166.
 */
val Res.string.entry_menu_done: StringResource
    get() = stringResource("entry_menu_done", 1682, 47, 1166, 31)

/**
 * The numbers follow entry_menu_done: 1682+47+1 = 1730 and 1166+31+1 = 1198.
 */
val Res.string.entry_menu_encrypt: StringResource
    get() = stringResource("entry_menu_encrypt", 1730, 58, 1198, 38)

/**
 * The chain continues from entry_menu_encrypt: 1730+58+1 = 1789 and 1198+38+1 = 1237.
 */
val Res.string.entry_menu_undone: StringResource
    get() = stringResource("entry_menu_undone", 1789, 49, 1237, 33)

/**
 * The numbers follow entry_menu_undone: 1789+49+1 = 1839 and 1237+33+1 = 1271.
 */
val Res.string.groups_create_dialog_cancel: StringResource
    get() = stringResource("groups_create_dialog_cancel", 1839, 51, 1271, 43)

/**
 * The numbers follow groups_create_dialog_cancel: 1839+51+1 = 1891 and 1271+43+1 = 1315.
 */
val Res.string.groups_create_dialog_create: StringResource
    get() = stringResource("groups_create_dialog_create", 1891, 55, 1315, 43)

/**
 * The chain continues from groups_create_dialog_create: 1891+55+1 = 1947 and 1315+43+1 = 1359.
 */
val Res.string.groups_create_dialog_title: StringResource
    get() = stringResource("groups_create_dialog_title", 1947, 90, 1359, 58)

/**
 * The numbers follow groups_create_dialog_title: 1947+90+1 = 2038 and 1359+58+1 = 1418.
 */
val Res.string.groups_delete_dialog_cancel: StringResource
    get() = stringResource("groups_delete_dialog_cancel", 2038, 51, 1418, 43)

/**
 * The numbers follow groups_delete_dialog_cancel: 2038+51+1 = 2090 and 1418+43+1 = 1462.
 */
val Res.string.groups_delete_dialog_delete: StringResource
    get() = stringResource("groups_delete_dialog_delete", 2090, 63, 1462, 51)

/**
 * The chain continues from groups_delete_dialog_delete: 2090+63+1 = 2154 and 1462+51+1 = 1514.
 */
val Res.string.groups_delete_dialog_description: StringResource
    get() = stringResource("groups_delete_dialog_description", 2154, 264, 1514, 160)

/**
 * The numbers follow groups_delete_dialog_description: 2154+264+1 = 2419 and 1514+160+1 =
 * 1675.
 */
val Res.string.groups_delete_dialog_title: StringResource
    get() = stringResource("groups_delete_dialog_title", 2419, 70, 1675, 50)

/**
 * The numbers follow groups_delete_dialog_title: 2419+70+1 = 2490 and 1675+50+1 = 1726.
 */
val Res.string.groups_empty: StringResource
    get() = stringResource("groups_empty", 2490, 144, 1726, 88)

/**
 * The chain continues from groups_empty: 2490+144+1 = 2635 and 1726+88+1 = 1815.
 */
val Res.string.groups_popup_delete: StringResource
    get() = stringResource("groups_popup_delete", 2635, 47, 1815, 35)

/**
 * The numbers follow groups_popup_delete: 2635+47+1 = 2683 and 1815+35+1 = 1851.
 */
val Res.string.groups_popup_rename: StringResource
    get() = stringResource("groups_popup_rename", 2683, 63, 1851, 35)

/**
 * The numbers follow groups_popup_rename: 2683+63+1 = 2747 and 1851+35+1 = 1887.
 */
val Res.string.groups_rename_dialog_cancel: StringResource
    get() = stringResource("groups_rename_dialog_cancel", 2747, 51, 1887, 43)

/**
 * The chain continues from groups_rename_dialog_cancel: 2747+51+1 = 2799 and 1887+43+1 = 1931.
 */
val Res.string.groups_rename_dialog_rename: StringResource
    get() = stringResource("groups_rename_dialog_rename", 2799, 71, 1931, 43)

/**
 * The numbers follow groups_rename_dialog_rename: 2799+71+1 = 2871 and 1931+43+1 = 1975.
 */
val Res.string.groups_rename_dialog_title: StringResource
    get() = stringResource("groups_rename_dialog_title", 2871, 86, 1975, 50)

/**
 * The numbers follow groups_rename_dialog_title: 2871+86+1 = 2958 and 1975+50+1 = 2026.
 */
val Res.string.groups_title: StringResource
    get() = stringResource("groups_title", 2958, 40, 2026, 28)

/**
 * The chain continues from groups_title: 2958+40+1 = 2999 and 2026+28+1 = 2055.
 */
val Res.string.login_authorization_title: StringResource
    get() = stringResource("login_authorization_title", 2999, 65, 2055, 53)

/**
 * The numbers follow login_authorization_title: 2999+65+1 = 3065 and 2055+53+1 = 2109.
 */
val Res.string.login_confirm_password: StringResource
    get() = stringResource("login_confirm_password", 3065, 74, 2109, 54)

/**
 * The numbers follow login_confirm_password: 3065+74+1 = 3140 and 2109+54+1 = 2164.
 */
val Res.string.login_create_pin: StringResource
    get() = stringResource("login_create_pin", 3140, 68, 2164, 44)

/**
 * The chain continues from login_create_pin: 3140+68+1 = 3209 and 2164+44+1 = 2209.
 */
val Res.string.login_email: StringResource
    get() = stringResource("login_email", 3209, 63, 2209, 27)

/**
 * In the number chain this entry comes after login_enter_title, so method order and number
 * order differ here. Its starts are 3273+37+1 = 3311 and 2237+33+1 = 2271.
 */
val Res.string.login_enter: StringResource
    get() = stringResource("login_enter", 3311, 35, 2271, 27)

/**
 * This entry directly follows login_email in the chain: 3209+63+1 = 3273 and 2209+27+1 = 2237.
 * It precedes login_enter.
 */
val Res.string.login_enter_title: StringResource
    get() = stringResource("login_enter_title", 3273, 37, 2237, 33)

/**
 * The numbers follow login_enter: 3311+35+1 = 3347 and 2271+27+1 = 2299.
 */
val Res.string.login_password: StringResource
    get() = stringResource("login_password", 3347, 38, 2299, 34)

/**
 * In the number chain this entry comes after login_register_title: 3386+60+1 = 3447 and
 * 2334+44+1 = 2379.
 */
val Res.string.login_register: StringResource
    get() = stringResource("login_register", 3447, 70, 2379, 34)

/**
 * This entry directly follows login_password in the chain: 3347+38+1 = 3386 and 2299+34+1 =
 * 2334. It precedes login_register.
 */
val Res.string.login_register_title: StringResource
    get() = stringResource("login_register_title", 3386, 60, 2334, 44)

/**
 * The numbers follow login_register, not login_register_title: 3447+70+1 = 3518 and 2379+34+1
 * = 2414.
 */
val Res.string.new_entry: StringResource
    get() = stringResource("new_entry", 3518, 49, 2414, 29)

/**
 * The numbers follow new_entry: 3518+49+1 = 3568 and 2414+29+1 = 2444.
 */
val Res.string.no_notification_toast_text: StringResource
    get() = stringResource("no_notification_toast_text", 3568, 178, 2444, 98)

/**
 * The chain continues from no_notification_toast_text: 3568+178+1 = 3747 and 2444+98+1 = 2543.
 */
val Res.string.no_notification_toast_title: StringResource
    get() = stringResource("no_notification_toast_title", 3747, 135, 2543, 95)

/**
 * The numbers follow no_notification_toast_title: 3747+135+1 = 3883 and 2543+95+1 = 2639.
 */
val Res.string.pin_enter: StringResource
    get() = stringResource("pin_enter", 3883, 53, 2639, 37)

/**
 * The numbers follow pin_enter: 3883+53+1 = 3937 and 2639+37+1 = 2677.
 */
val Res.string.settings_account_title: StringResource
    get() = stringResource("settings_account_title", 3937, 50, 2677, 42)

/**
 * The chain continues from settings_account_title: 3937+50+1 = 3988 and 2677+42+1 = 2720.
 */
val Res.string.settings_app_developer: StringResource
    get() = stringResource("settings_app_developer", 3988, 62, 2720, 42)

/**
 * The numbers follow settings_app_developer: 3988+62+1 = 4051 and 2720+42+1 = 2763.
 */
val Res.string.settings_app_version: StringResource
    get() = stringResource("settings_app_version", 4051, 44, 2763, 40)

/**
 * The numbers follow settings_app_version: 4051+44+1 = 4096 and 2763+40+1 = 2804.
 */
val Res.string.settings_authorize: StringResource
    get() = stringResource("settings_authorize", 4096, 66, 2804, 38)

/**
 * The chain continues from settings_authorize: 4096+66+1 = 4163 and 2804+38+1 = 2843.
 */
val Res.string.settings_biometric_enter: StringResource
    get() = stringResource("settings_biometric_enter", 4163, 76, 2843, 60)

/**
 * The numbers follow settings_biometric_enter: 4163+76+1 = 4240 and 2843+60+1 = 2904.
 */
val Res.string.settings_color_accent: StringResource
    get() = stringResource("settings_color_accent", 4240, 69, 2904, 45)

/**
 * The numbers follow settings_color_accent: 4240+69+1 = 4310 and 2904+45+1 = 2950.
 */
val Res.string.settings_dark_theme: StringResource
    get() = stringResource("settings_dark_theme", 4310, 55, 2950, 43)

/**
 * The chain continues from settings_dark_theme: 4310+55+1 = 4366 and 2950+43+1 = 2994.
 */
val Res.string.settings_dynamic_theme: StringResource
    get() = stringResource("settings_dynamic_theme", 4366, 74, 2994, 50)

/**
 * The numbers follow settings_dynamic_theme: 4366+74+1 = 4441 and 2994+50+1 = 3045.
 */
val Res.string.settings_email_copied: StringResource
    get() = stringResource("settings_email_copied", 4441, 101, 3045, 65)

/**
 * The numbers follow settings_email_copied: 4441+101+1 = 4543 and 3045+65+1 = 3111.
 */
val Res.string.settings_email_to_developer: StringResource
    get() = stringResource("settings_email_to_developer", 4543, 99, 3111, 67)

/**
 * The chain continues from settings_email_to_developer: 4543+99+1 = 4643 and 3111+67+1 = 3179.
 */
val Res.string.settings_encrypt_items_dialog_cancel: StringResource
    get() = stringResource("settings_encrypt_items_dialog_cancel", 4643, 60, 3179, 52)

/**
 * The numbers follow settings_encrypt_items_dialog_cancel: 4643+60+1 = 4704 and 3179+52+1 =
 * 3232.
 */
val Res.string.settings_encrypt_items_dialog_confirm: StringResource
    get() = stringResource("settings_encrypt_items_dialog_confirm", 4704, 77, 3232, 57)

/**
 * The numbers follow settings_encrypt_items_dialog_confirm: 4704+77+1 = 4782 and 3232+57+1 =
 * 3290.
 */
val Res.string.settings_encrypt_items_dialog_description: StringResource
    get() = stringResource("settings_encrypt_items_dialog_description", 4782, 269, 3290, 173)

/**
 * The numbers follow settings_encrypt_items_dialog_description: 4782+269+1 = 5052 and
 * 3290+173+1 = 3464. The next pair in the chain belongs to settings_log_out_dialog_cancel, not
 * settings_log_out.
 */
val Res.string.settings_encrypt_items_dialog_title: StringResource
    get() = stringResource("settings_encrypt_items_dialog_title", 5052, 95, 3464, 67)

/**
 * In the number chain this entry comes after all four settings_log_out_dialog entries, so
 * method order and number order differ here. Its starts are 5639+81+1 = 5721 and 3879+53+1 =
 * 3933.
 */
val Res.string.settings_log_out: StringResource
    get() = stringResource("settings_log_out", 5721, 68, 3933, 36)

/**
 * This entry directly follows settings_encrypt_items_dialog_title in the chain, skipping
 * settings_log_out: 5052+95+1 = 5148 and 3464+67+1 = 3532.
 */
val Res.string.settings_log_out_dialog_cancel: StringResource
    get() = stringResource("settings_log_out_dialog_cancel", 5148, 54, 3532, 46)

/**
 * The numbers follow settings_log_out_dialog_cancel: 5148+54+1 = 5203 and 3532+46+1 = 3579.
 */
val Res.string.settings_log_out_dialog_confirm: StringResource
    get() = stringResource("settings_log_out_dialog_confirm", 5203, 55, 3579, 51)

/**
 * The chain continues from settings_log_out_dialog_confirm: 5203+55+1 = 5259 and 3579+51+1 =
 * 3631.
 */
val Res.string.settings_log_out_dialog_description: StringResource
    get() = stringResource("settings_log_out_dialog_description", 5259, 379, 3631, 247)

/**
 * The numbers follow settings_log_out_dialog_description: 5259+379+1 = 5639 and 3631+247+1 =
 * 3879. The next pair belongs to settings_log_out.
 */
val Res.string.settings_log_out_dialog_title: StringResource
    get() = stringResource("settings_log_out_dialog_title", 5639, 81, 3879, 53)

/**
 * The numbers follow settings_log_out, not settings_log_out_dialog_title: 5721+68+1 = 5790 and
 * 3933+36+1 = 3970.
 */
val Res.string.settings_open_app_on_groups: StringResource
    get() = stringResource("settings_open_app_on_groups", 5790, 107, 3970, 67)

/**
 * The numbers follow settings_open_app_on_groups: 5790+107+1 = 5898 and 3970+67+1 = 4038.
 */
val Res.string.settings_privacy_policy: StringResource
    get() = stringResource("settings_privacy_policy", 5898, 103, 4038, 51)

/**
 * The chain continues from settings_privacy_policy: 5898+103+1 = 6002 and 4038+51+1 = 4090.
 */
val Res.string.settings_synchronization: StringResource
    get() = stringResource("settings_synchronization", 6002, 68, 4090, 52)

/**
 * The numbers follow settings_synchronization: 6002+68+1 = 6071 and 4090+52+1 = 4143.
 */
val Res.string.settings_synchronize: StringResource
    get() = stringResource("settings_synchronize", 6071, 72, 4143, 44)

/**
 * The numbers follow settings_synchronize: 6071+72+1 = 6144 and 4143+44+1 = 4188.
 */
val Res.string.tab_groups: StringResource
    get() = stringResource("tab_groups", 6144, 38, 4188, 26)

/**
 * The chain continues from tab_groups: 6144+38+1 = 6183 and 4188+26+1 = 4215.
 */
val Res.string.tab_list: StringResource
    get() = stringResource("tab_list", 6183, 28, 4215, 24)

/**
 * The numbers follow tab_list: 6183+28+1 = 6212 and 4215+24+1 = 4240.
 */
val Res.string.tab_settings: StringResource
    get() = stringResource("tab_settings", 6212, 44, 4240, 32)

/**
 * The numbers follow tab_settings: 6212+44+1 = 6257 and 4240+32+1 = 4273.
 */
val Res.string.time_picker_cancel: StringResource
    get() = stringResource("time_picker_cancel", 6257, 42, 4273, 34)

/**
 * The chain continues from time_picker_cancel: 6257+42+1 = 6300 and 4273+34+1 = 4308.
 */
val Res.string.time_picker_ok: StringResource
    get() = stringResource("time_picker_ok", 6300, 30, 4308, 26)

/**
 * The numbers follow time_picker_ok: 6300+30+1 = 6331 and 4308+26+1 = 4335.
 */
val Res.string.time_picker_title: StringResource
    get() = stringResource("time_picker_title", 6331, 61, 4335, 41)

/**
 * The numbers follow time_picker_title: 6331+61+1 = 6393 and 4335+41+1 = 4377.
 */
val Res.string.today: StringResource
    get() = stringResource("today", 6393, 33, 4377, 21)

/**
 * This is the last pair in both chains, following today: 6393+33+1 = 6427 and 4377+21+1 =
 * 4399. An entry added after it would start at 6427+272+1 = 6700 and 4399+156+1 = 4556.
 */
val Res.string.web_page_load_failed: StringResource
    get() = stringResource("web_page_load_failed", 6427, 272, 4399, 156)
