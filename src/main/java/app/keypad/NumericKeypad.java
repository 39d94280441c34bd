/*
 * Builds a numeric keypad in Compose: a column of four rows holding digits 1–9, then an empty
 * slot, 0 and an action cell that is a biometric icon, a backspace icon or another empty slot,
 * with fixed spacers between keys and rows. numericKeypad is the public entry. It lays out the
 * rows, calls drawDigitKey and drawIconButton for each key, and installs a hardware key handler
 * through HardwareKeys so physical digit and backspace keys reach the same callbacks. Each
 * composable packs its parameters' change state into three-bit slots of an int, may skip its body
 * when every slot reads unchanged, and registers a restart lambda that re-enters through its
 * matching *Default wrapper.
 */
package app.keypad;

import D.g_2;

import P.L1_2;
import P.v0_2;

import R.K0_2;

import android.view.KeyEvent;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.input.HardwareKeys;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and declares no abstract methods, so it is used through its static
 * functions.
 */
public abstract class NumericKeypad {
    // Re-invokes the composable on recomposition with the updated changed flags.
    public static Unit drawIconButtonDefault(Function0 onClick, ImageVector imageVector, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        Intrinsics.g(onClick, "$onClick");
        Intrinsics.g(imageVector, "$imageVector");
        // force is never read. Bit 0 is OR-ed into the captured changed flags before they go
        // through K0_2.a. defaults passes through untouched, so the same parameters are
        // substituted again on the restarted run.
        drawIconButton(onClick, imageVector, modifier, composer, K0_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Restart entry for drawDigitKey, built like drawIconButtonDefault: force is ignored and
     * changed | 1 goes through K0_2.a.
     */
    public static Unit drawDigitKeyDefault(int digit, Modifier modifier, Function1 onClick, int changed, int defaults, Composer composer, int force) {
        Intrinsics.g(onClick, "$onClick");
        drawDigitKey(digit, modifier, onClick, composer, K0_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Restart entry for numericKeypad. onActionClick, modifier and actionKey arrive already
     * resolved from their defaults, yet defaults is still passed, so numericKeypad substitutes
     * them again on that run.
     */
    public static Unit numericKeypadDefault(Function1 onNumberClick, Function1 onActionClick, Modifier modifier, ActionKey actionKey, int changed, int defaults, Composer composer, int force) {
        Intrinsics.g(onNumberClick, "$onNumberClick");
        numericKeypad(onNumberClick, onActionClick, modifier, actionKey, composer, K0_2.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Passed to SizeKt.p for every key and for both empty boxes, so all cells of the grid share
     * this one value.
     */
    private static final float buttonSize = Dp.o(80);

    /**
     * Background for digit keys only; icon buttons are drawn without one.
     */
    private static final long dimmedColor = Color.s(Color.b.i(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null);

    /**
     * Gap used both between neighbouring keys in a row and between consecutive rows.
     */
    private static final float buttonSpacing = Dp.o(12);

    /**
     * Draws a clickable, clipped box of buttonSize that holds imageVector and runs onClick through
     * a remembered wrapper. Flag slots are onClick (mask 14), imageVector (112) and modifier
     * (896). Defaults bit 4 replaces modifier with Modifier.a_5.
     */
    private static final void drawIconButton(Function0 onClick, ImageVector imageVector, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty;
        Composer group = composer.p(-1532746171);
        // Slot values: 6 when the parameter takes its default, 4 when group.k reports onClick
        // changed, and 2 when it does not. A slot that is already non-zero in changed is taken as
        // the caller's verdict and not rechecked.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (group.k(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.O(imageVector) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= group.O(modifier) ? 256 : 128;
        }
        // 731 keeps bits 1 and 3 of each slot plus bit 0, and 146 is the pattern where every slot
        // reads 2. So the body is skipped only when all three slots read 2, bit 0 is clear and
        // group.s() is true. Example: slots 2,2,2 give 2|16|128 = 146 and may skip. onClick at 4
        // gives 148, and 148 & 731 = 144, so the body runs.
        if ((dirty & 731) != 146 || !group.s()) {
            if ((defaults & 4) != 0) {
                modifier = Modifier.a_5;
            }
            Alignment center = Alignment.a.e();
            Modifier clipped = ClipKt.a(SizeKt.p(modifier, buttonSize), g_2.e());
            group.e(-816465495);
            // The wrapper is rebuilt only when onClick's slot is exactly 4 or the stored value
            // equals Composer.a.a(). A default (6) or unchanged (2) slot reuses the stored
            // instance, so the clickable gets the same lambda across runs.
            boolean onClickChanged = (dirty & 14) == 4;
            Object remembered = group.f();
            if (onClickChanged || remembered == Composer.a.a()) {
                remembered = (Function0) () -> drawIconButton$lambda$3$lambda$2$lambda$1(onClick);
                group.G(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            group.L();
            Modifier clickable = ClickableKt.e(clipped, false, null, null, clickHandler, 7, null);
            group.e(733328855);
            MeasurePolicy measurePolicy = BoxKt.g(center, false, group, 6);
            group.e(-1323940314);
            int keyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap localMap = group.D();
            ComposeUiNode.Companion node = ComposeUiNode.t;
            Function0 factory = node.a();
            Function3 content = LayoutKt.a(clickable);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(factory);
            } else {
                group.F();
            }
            Composer updater = Updater.a(group);
            Updater.b(updater, measurePolicy, node.c());
            Updater.b(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            if (updater.m() || !Intrinsics.b(updater.f(), keyHash)) {
                updater.G(keyHash);
                updater.l(keyHash, setKeyHash);
            }
            content.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // dirty >> 3 & 14 moves imageVector's slot (bits 4–6) into the first slot of the flags
            // for v0_2.b, and 48 fills the second slot.
            v0_2.b(imageVector, null, null, 0L, group, dirty >> 3 & 14 | 48, 12);
            // The closing sequence L, M, L, L mirrors the openings e(2058660585), r(),
            // e(-1323940314), e(733328855) in reverse. The same shape follows every box and row in
            // this file, so openings and closings must change together.
            group.L();
            group.M();
            group.L();
            group.L();
        } else {
            group.A();
        }
        // group.x() can return null, and then no restart lambda is registered. The lambda captures
        // the original changed and defaults rather than dirty, so the next run recomputes every
        // slot.
        ScopeUpdateScope scope = group.x();
        if (scope != null) {
            // Copied because modifier is reassigned above, and Java lambdas may capture only
            // effectively final locals.
            Modifier modifier3 = modifier;
            scope.a((nestedComposer, force) -> drawIconButtonDefault(onClick, imageVector, modifier3, changed, defaults, (Composer) nestedComposer, (Integer) force));
        }
    }

    /**
     * Click wrapper stored by drawIconButton; it only forwards to the onClick captured when it was
     * built.
     */
    private static final Unit drawIconButton$lambda$3$lambda$2$lambda$1(Function0 onClick) {
        Intrinsics.g(onClick, "$onClick");
        onClick.e();
        return Unit.a;
    }

    /**
     * Draws one digit key: a box of buttonSize, clipped, clickable and filled with dimmedColor,
     * showing String.valueOf(digit) through L1_2.b. Flag slots are digit (14, compared with
     * group.h), modifier (112) and onClick (896). numericKeypad always passes defaults 2, so the
     * modifier becomes Modifier.a_5.
     */
    private static final void drawDigitKey(int digit, Modifier modifier, Function1 onClick, Composer composer, int changed, int defaults) {
        int dirty;
        Composer group = composer.p(-1477951347);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (group.h(digit) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.O(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= group.k(onClick) ? 256 : 128;
        }
        if ((dirty & 731) != 146 || !group.s()) {
            if ((defaults & 2) != 0) {
                modifier = Modifier.a_5;
            }
            // Read on each run of the body and captured by the click lambda below.
            HapticFeedback hapticFeedback = (HapticFeedback) group.z(CompositionLocalsKt.h());
            Alignment center = Alignment.a.e();
            // Unlike in drawIconButton, this click lambda is not remembered; a new one capturing
            // digit, onClick and hapticFeedback is built on every run of the body.
            Modifier background = BackgroundKt.b(ClickableKt.e(ClipKt.a(SizeKt.p(modifier, buttonSize), g_2.e()), false, null, null,
                    () -> drawDigitKey$lambda$6$lambda$5$lambda$4(hapticFeedback, onClick, digit), 7, null), dimmedColor, null, 2, null);
            group.e(733328855);
            MeasurePolicy measurePolicy = BoxKt.g(center, false, group, 6);
            group.e(-1323940314);
            int keyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap localMap = group.D();
            ComposeUiNode.Companion node = ComposeUiNode.t;
            Function0 factory = node.a();
            Function3 content = LayoutKt.a(background);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(factory);
            } else {
                group.F();
            }
            Composer updater = Updater.a(group);
            Updater.b(updater, measurePolicy, node.c());
            Updater.b(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            if (updater.m() || !Intrinsics.b(updater.f(), keyHash)) {
                updater.G(keyHash);
                updater.l(keyHash, setKeyHash);
            }
            content.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // String.valueOf renders the digit in decimal, so key 0 shows "0".
            L1_2.b(String.valueOf(digit), null, 0L, TextUnitKt.f(32), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, group, 3072, 0, 131062);
            group.L();
            group.M();
            group.L();
            group.L();
        } else {
            group.A();
        }
        ScopeUpdateScope scope = group.x();
        if (scope != null) {
            Modifier modifier2 = modifier;
            scope.a((nestedComposer, force) -> drawDigitKeyDefault(digit, modifier2, onClick, changed, defaults, (Composer) nestedComposer, (Integer) force));
        }
    }

    /**
     * On each tap, hapticFeedback.a runs first and then onClick with the key's own digit, which is
     * boxed to Integer for the Function1 call.
     */
    private static final Unit drawDigitKey$lambda$6$lambda$5$lambda$4(HapticFeedback hapticFeedback, Function1 onClick, int digit) {
        Intrinsics.g(hapticFeedback, "$haptic");
        Intrinsics.g(onClick, "$onClick");
        hapticFeedback.a(HapticFeedbackType.a.a());
        onClick.invoke(digit);
        return Unit.a;
    }

    /**
     * Public entry with flag slots onNumberClick (14), onActionClick (112), modifier (896) and
     * actionKey (7168). Defaults bits 2, 4 and 8 substitute ignoreAction, Modifier.a_5 and
     * ActionKey.None. onNumberClick is never replaced, and it is shared by all ten digit keys and
     * the hardware handler.
     */
    public static final void numericKeypad(Function1 onNumberClick, Function1 onActionClick, Modifier modifier, ActionKey actionKey, Composer composer, int changed, int defaults) {
        int dirty;
        // These locals receive the default substitutions below, while the parameters keep the
        // caller's values.
        Function1 onActionClick2 = onActionClick;
        Modifier modifier2 = modifier;
        ActionKey actionKey2 = actionKey;
        Intrinsics.g(onNumberClick, "onNumberClick");
        Composer group = composer.p(182089632);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (group.k(onNumberClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= group.k(onActionClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= group.O(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= group.O(actionKey) ? 2048 : 1024;
        }
        // Extends the 731/146 test to four slots: the body may skip only when every slot reads 2,
        // as in 2|16|128|1024 = 1170.
        if ((dirty & 5851) != 1170 || !group.s()) {
            if ((defaults & 2) != 0) {
                // A new ignoreAction lambda is made on each run that uses this default. Its slot
                // reads 48, so actionClickDirty is 48, not 32, and the remembered handlers are not
                // rebuilt because of it.
                onActionClick2 = it -> ignoreAction((ActionKey) it);
            }
            if ((defaults & 4) != 0) {
                modifier2 = Modifier.a_5;
            }
            if ((defaults & 8) != 0) {
                actionKey2 = ActionKey.None;
            }
            group.e(-609976581);
            int actionClickDirty = dirty & 112;
            // The key handler captures onNumberClick, actionKey and onActionClick. It is rebuilt
            // when any of their masked slots shows the changed value (4, 2048 or 32); otherwise
            // the stored handler is reused.
            boolean inputsChanged = ((dirty & 14) == 4) | ((dirty & 7168) == 2048) | (actionClickDirty == 32);
            Object remembered = group.f();
            if (inputsChanged || remembered == Composer.a.a()) {
                // Effectively final copies for the anonymous class. The handler keeps these values
                // until it is rebuilt.
                ActionKey currentActionKey = actionKey2;
                Function1 currentActionClick = onActionClick2;
                // Hardware keys: digits go to onNumberClick, backspace only when the action key is Backspace.
                remembered = new Function1() {
                    // Returns true only when a callback was invoked. A digit event whose type is
                    // not KeyEventType.a.a() falls through to the backspace test instead. A
                    // backspace event returns false without calling anything when actionKey is
                    // Biometric or None.
                    public final Boolean handle(KeyEvent keyEvent) {
                        Intrinsics.g(keyEvent, "keyEvent");
                        Object key = HardwareKeys.digitOf(keyEvent);
                        boolean handled = true;
                        if (key == null || !KeyEventType.e(KeyEvent_androidKt.b(keyEvent), KeyEventType.a.a())) {
                            if (HardwareKeys.isBackspace(keyEvent) && KeyEventType.e(KeyEvent_androidKt.b(keyEvent), KeyEventType.a.a())) {
                                // key is reused to hold ActionKey.Backspace. The == test against
                                // currentActionKey is reliable because ActionKey is switched on as
                                // an enum below.
                                key = ActionKey.Backspace;
                                if (currentActionKey == key) {
                                    currentActionClick.invoke(key);
                                } else {
                                    handled = false;
                                }
                            } else {
                                handled = false;
                            }
                        } else {
                            onNumberClick.invoke(key);
                        }
                        return handled;
                    }

                    @Override
                    public Object invoke(Object o) {
                        // Passes the result of f() to handle, which takes the
                        // android.view.KeyEvent that HardwareKeys inspects.
                        return handle(((androidx.compose.ui.input.key.KeyEvent) o).f());
                    }
                };
                group.G(remembered);
            }
            Function1 keyHandler = (Function1) remembered;
            group.L();
            // Called before the layout is emitted. HardwareKeys.keyEventHandler gets the same
            // handler instance as long as none of the captured inputs change.
            HardwareKeys.keyEventHandler(keyHandler, group, 0);
            group.e(-483455358);
            Arrangement arrangement = Arrangement.a;
            Arrangement.Vertical top = arrangement.g();
            Alignment.Companion alignment = Alignment.a;
            // The caller's modifier (or Modifier.a_5) applies to this outer column, while each row
            // below uses the bare Modifier.a_5.
            MeasurePolicy columnPolicy = ColumnKt.a(top, alignment.k(), group, 0);
            group.e(-1323940314);
            int columnHash = ComposablesKt.a(group, 0);
            CompositionLocalMap columnLocals = group.D();
            ComposeUiNode.Companion node = ComposeUiNode.t;
            Function0 columnFactory = node.a();
            Function3 columnContent = LayoutKt.a(modifier2);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(columnFactory);
            } else {
                group.F();
            }
            Composer columnUpdater = Updater.a(group);
            Updater.b(columnUpdater, columnPolicy, node.c());
            Updater.b(columnUpdater, columnLocals, node.e());
            Function2 columnSetHash = node.b();
            if (columnUpdater.m() || !Intrinsics.b(columnUpdater.f(), columnHash)) {
                columnUpdater.G(columnHash);
                columnUpdater.l(columnHash, columnSetHash);
            }
            columnContent.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            group.e(693286680);
            Modifier.Companion companion = Modifier.a_5;
            MeasurePolicy row1Policy = RowKt.a(arrangement.f(), alignment.l(), group, 0);
            group.e(-1323940314);
            int row1Hash = ComposablesKt.a(group, 0);
            CompositionLocalMap row1Locals = group.D();
            Function0 row1Factory = node.a();
            Function3 row1Content = LayoutKt.a(companion);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(row1Factory);
            } else {
                group.F();
            }
            Composer row1Updater = Updater.a(group);
            Updater.b(row1Updater, row1Policy, node.c());
            Updater.b(row1Updater, row1Locals, node.e());
            Function2 row1SetHash = node.b();
            if (row1Updater.m() || !Intrinsics.b(row1Updater.f(), row1Hash)) {
                row1Updater.G(row1Hash);
                row1Updater.l(row1Hash, row1SetHash);
            }
            row1Content.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.a;
            // Flags shared by all digit keys. << 6 moves onNumberClick's slot (bits 1–3) to
            // drawDigitKey's onClick slot (bits 7–9), & 896 drops the rest, and | 6 fills the
            // digit slot so the literal digit is never compared. Example: unchanged (2) yields
            // 128|6, plus 48 for the default modifier, giving 182, and 182 & 731 = 146, so the key
            // may skip. Changed (4) yields 310, and 310 & 731 = 18, so the key redraws.
            int digitFlags = dirty << 6 & 896 | 6;
            // defaults 2 makes drawDigitKey substitute Modifier.a_5, so the null modifier argument
            // is never read.
            drawDigitKey(1, null, onNumberClick, group, digitFlags, 2);
            float spacing = buttonSpacing;
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(2, null, onNumberClick, group, digitFlags, 2);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(3, null, onNumberClick, group, digitFlags, 2);
            group.L();
            group.M();
            group.L();
            group.L();
            // This spacer is a child of the column rather than of a row, so buttonSpacing also
            // separates the rows.
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            group.e(693286680);
            MeasurePolicy row2Policy = RowKt.a(arrangement.f(), alignment.l(), group, 0);
            group.e(-1323940314);
            int row2Hash = ComposablesKt.a(group, 0);
            CompositionLocalMap row2Locals = group.D();
            Function0 row2Factory = node.a();
            Function3 row2Content = LayoutKt.a(companion);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(row2Factory);
            } else {
                group.F();
            }
            Composer row2Updater = Updater.a(group);
            Updater.b(row2Updater, row2Policy, node.c());
            Updater.b(row2Updater, row2Locals, node.e());
            Function2 row2SetHash = node.b();
            if (row2Updater.m() || !Intrinsics.b(row2Updater.f(), row2Hash)) {
                row2Updater.G(row2Hash);
                row2Updater.l(row2Hash, row2SetHash);
            }
            row2Content.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            drawDigitKey(4, null, onNumberClick, group, digitFlags, 2);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(5, null, onNumberClick, group, digitFlags, 2);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(6, null, onNumberClick, group, digitFlags, 2);
            group.L();
            group.M();
            group.L();
            group.L();
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            group.e(693286680);
            MeasurePolicy row3Policy = RowKt.a(arrangement.f(), alignment.l(), group, 0);
            group.e(-1323940314);
            int row3Hash = ComposablesKt.a(group, 0);
            CompositionLocalMap row3Locals = group.D();
            Function0 row3Factory = node.a();
            Function3 row3Content = LayoutKt.a(companion);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(row3Factory);
            } else {
                group.F();
            }
            Composer row3Updater = Updater.a(group);
            Updater.b(row3Updater, row3Policy, node.c());
            Updater.b(row3Updater, row3Locals, node.e());
            Function2 row3SetHash = node.b();
            if (row3Updater.m() || !Intrinsics.b(row3Updater.f(), row3Hash)) {
                row3Updater.G(row3Hash);
                row3Updater.l(row3Hash, row3SetHash);
            }
            row3Content.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            drawDigitKey(7, null, onNumberClick, group, digitFlags, 2);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(8, null, onNumberClick, group, digitFlags, 2);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(9, null, onNumberClick, group, digitFlags, 2);
            group.L();
            group.M();
            group.L();
            group.L();
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            group.e(693286680);
            MeasurePolicy row4Policy = RowKt.a(arrangement.f(), alignment.l(), group, 0);
            group.e(-1323940314);
            int row4Hash = ComposablesKt.a(group, 0);
            CompositionLocalMap row4Locals = group.D();
            Function0 row4Factory = node.a();
            Function3 row4Content = LayoutKt.a(companion);
            if (!(group.v() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.r();
            if (group.m()) {
                group.Q(row4Factory);
            } else {
                group.F();
            }
            Composer row4Updater = Updater.a(group);
            Updater.b(row4Updater, row4Policy, node.c());
            Updater.b(row4Updater, row4Locals, node.e());
            Function2 row4SetHash = node.b();
            if (row4Updater.m() || !Intrinsics.b(row4Updater.f(), row4Hash)) {
                row4Updater.G(row4Hash);
                row4Updater.l(row4Hash, row4SetHash);
            }
            row4Content.h(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            float size = buttonSize;
            // Empty slot left of the zero key.
            BoxKt.a(SizeKt.p(companion, size), group, 6);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            drawDigitKey(0, null, onNumberClick, group, digitFlags, 2);
            SpacerKt.a(SizeKt.p(companion, spacing), group, 6);
            Function0 actionHandler;
            ImageVector actionIcon;
            // Picks the last cell of row 4. Each case opens its own group key and closes it before
            // leaving. None fills the cell with an empty box of buttonSize, so the row keeps three
            // cells.
            switch (actionKey2) {
                case Biometric:
                    {
                        group.e(-154066931);
                        group.e(-154065708);
                        // Rebuilt only when onActionClick's masked slot is 32. The stored lambda
                        // sends ActionKey.Biometric.
                        boolean actionClickChanged = actionClickDirty == 32;
                        Object rememberedAction = group.f();
                        if (actionClickChanged || rememberedAction == Composer.a.a()) {
                            Function1 callback = onActionClick2;
                            rememberedAction = (Function0) () -> drawIconButton$lambda$9$lambda$8$lambda$7$lambda$0(callback);
                            group.G(rememberedAction);
                        }
                        actionHandler = (Function0) rememberedAction;
                        group.L();
                        actionIcon = M.e_2.a(J.c_2.a.a());
                        // defaults 4 makes drawIconButton use Modifier.a_5, and changed 0 makes it
                        // compare actionHandler and actionIcon itself.
                        drawIconButton(actionHandler, actionIcon, null, group, 0, 4);
                        group.L();
                        Unit unit = Unit.a;
                        break;
                    }
                case Backspace:
                    {
                        group.e(-154060457);
                        group.e(-154059244);
                        // Same rule as the Biometric case. This lambda sends ActionKey.Backspace,
                        // the same value a hardware backspace sends when actionKey is Backspace.
                        boolean actionClickChanged = actionClickDirty == 32;
                        Object rememberedAction = group.f();
                        if (actionClickChanged || rememberedAction == Composer.a.a()) {
                            Function1 callback = onActionClick2;
                            rememberedAction = (Function0) () -> invokeBackspace(callback);
                            group.G(rememberedAction);
                        }
                        actionHandler = (Function0) rememberedAction;
                        group.L();
                        actionIcon = K.a_2.a(J.a_2.a);
                        drawIconButton(actionHandler, actionIcon, null, group, 0, 4);
                        group.L();
                        Unit unit = Unit.a;
                        break;
                    }
                case None:
                    {
                        group.e(-154053973);
                        BoxKt.a(SizeKt.p(companion, size), group, 6);
                        group.L();
                        Unit unit = Unit.a;
                        break;
                    }
                // Any other ActionKey constant throws NoWhenBranchMatchedException after closing
                // the group it opened.
                default:
                    group.e(-154068498);
                    group.L();
                    throw new NoWhenBranchMatchedException();
            }
            // Eight closings: the first four end row 4, and the last four end the outer column in
            // the same L, M, L, L shape.
            group.L();
            group.M();
            group.L();
            group.L();
            group.L();
            group.M();
            group.L();
            group.L();
        } else {
            group.A();
        }
        // Registered with copies of the resolved locals, alongside the original changed and
        // defaults, so a restart substitutes the same defaults again.
        ScopeUpdateScope scope = group.x();
        if (scope != null) {
            Function1 onActionClick3 = onActionClick2;
            Modifier modifier4 = modifier2;
            ActionKey actionKey3 = actionKey2;
            scope.a((nestedComposer, force) -> numericKeypadDefault(onNumberClick, onActionClick3, modifier4, actionKey3, changed, defaults, (Composer) nestedComposer, (Integer) force));
        }
    }

    /**
     * Default onActionClick: it accepts the key and does nothing. A hardware backspace with
     * actionKey Backspace still returns true, although no caller code runs.
     */
    private static final Unit ignoreAction(ActionKey it) {
        Intrinsics.g(it, "it");
        return Unit.a;
    }

    /**
     * Tap handler for the Biometric cell; it always sends ActionKey.Biometric.
     */
    private static final Unit drawIconButton$lambda$9$lambda$8$lambda$7$lambda$0(Function1 onActionClick) {
        onActionClick.invoke(ActionKey.Biometric);
        return Unit.a;
    }

    /**
     * Tap handler for the Backspace cell; it always sends ActionKey.Backspace.
     */
    private static final Unit invokeBackspace(Function1 onActionClick) {
        onActionClick.invoke(ActionKey.Backspace);
        return Unit.a;
    }

}
