/*
 * Builds a Compose card that shows a piece of text, an optional link preview above it and an
 * optional row holding a location button and a time label, and routes taps on these to navigation.
 * renderPreviewCard is the entry point. It emits a column whose first child is webPreviewCard when
 * a WebPreview is given, then a text column, then either the action row or a spacer. Taps come
 * back as callbacks: the preview card reports (preview, openInApp) to handlePreviewAction, which
 * pushes WebPreviewScreen or opens the URL, and the location button goes through openTarget to
 * navigateOrPrompt. Each composable uses the restart-group protocol, so its start and end group
 * calls must stay balanced and in order.
 */
package app.dropdown;

import datetime.Time;

import text.TextStyle;

import vectoricons.TimeIconKt;

import material.ColorScheme;
import material.IconButtonKt;
import material.IconKt;
import material.MaterialTheme;
import material.TextKt;

import unit.Dp;
import unit.TextUnitKt;

import core.Unit;

import runtime.Applier;
import runtime.ComposablesKt;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SkippableUpdater;
import runtime.Updater;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.di.ServiceLocator;
import app.flows.AppInfoKt;
import app.flows.DateTimeKt;
import app.imageloading.ImagePainterKt;
import app.linkpreview.WebPreview;
import app.location.KeyedLocation;
import app.location.LocationPicker;
import app.location.MapScreen;
import app.preview.WebPreviewScreen;
import app.sync.Location;

import appresources.AppRes;
import app.resources.strings.StringResources;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import intrinsics.Preconditions;

import navigation.NavigatorLocals;
import app.imageloading.ScreenStack;

import draw.ClipKt;

import graphics.Color;

import uilayout.ContentScale;
import uilayout.LayoutKt;
import uilayout.MeasurePolicy;

import layouts.Arrangement;
import layouts.BoxScope;
import layouts.ColumnKt;
import layouts.ColumnScope;
import layouts.ColumnScopeInstance;
import layouts.RowScope;
import layouts.RowScopeDefaults;
import layouts.RowScopeInstance;
import layouts.SpacerKt;
import layouts.SyncManager;

import node.ComposeUiNode;

import alignment.Alignment;

import typography.TextStyles;

import style.TextDecoration;
import style.TextOverflow;

import painter.Painter;

import image.ImageKt;

import resources.ResourceStrings;

import iconsets.IconStyles;
import iconsets.Icons;

import icons.MenuBookKt;

import shape.RoundedCornerShapeKt;

/**
 * Stateless holder of static composables and helpers; all state lives in the Composer passed
 * through each call, so nothing here is shared between calls except the two Dp constants.
 */
public abstract class WebPreviewKt {
    /**
     * Fixed 14dp padding value, handed out only through getContentPadding.
     */
    private static final float contentPadding = Dp.constructorImpl(14);
    /**
     * Fixed 4dp spacing value, handed out only through getItemSpacing.
     */
    private static final float itemSpacing = Dp.constructorImpl(4);

    /**
     * Composes the whole card from its arguments. changed carries the caller's per-parameter
     * change bits and defaults has one bit per optional parameter whose default must be used. text
     * and edgeMode must be non-null, while webPreview, time and location may be null and then
     * leave out their parts of the card.
     */
    public static final void renderPreviewCard(String text, boolean masked, boolean showDetailButton,
            InsetSides edgeMode, WebPreview webPreview, Time time, Location location, float horizontalPadding,
            boolean decorated, Modifier modifier, Composer composer, int changed, int defaults) {
        // dirty starts from the caller's change bits and gains, for each parameter, a 3-bit slot
        // that records whether the value is the same, different or static; the skip test below
        // reads only dirty.
        int dirty = changed;
        Preconditions.checkNotNullParameter(text, "text");
        Preconditions.checkNotNullParameter(edgeMode, "edgeMode");
        // Opens the restart group that endRestartGroup closes at the end, whatever branch runs in
        // between.
        Composer current = composer.startRestartGroup(-11158291);
        // Slot 0 (mask 0xe) belongs to text: a defaulted parameter gets 6 (static), and if the
        // caller left the slot at 0 it is compared, giving 4 when different and 2 when the same.
        // The later parameters repeat this pattern, each one three bits higher.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (current.changed(text) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= current.changed(masked) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= current.changed(showDetailButton) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= current.changed(edgeMode) ? 2048 : 1024;
        }
        // All three branches keep webPreview as it is; the null default is applied only after the
        // skip test, so the restart lambda still gets the resolved value.
        int previewDefault = defaults & 0x10;
        WebPreview preview;
        if (previewDefault != 0) {
            dirty |= 0x6000;
            preview = webPreview;
        } else if ((0xe000 & changed) == 0) {
            preview = webPreview;
            dirty |= current.changed(webPreview) ? 16384 : 8192;
        } else {
            preview = webPreview;
        }
        // time is never compared with current.changed, so its slot gets bits only when it is
        // defaulted. This is why the skip test below also requires timeDefault to be 32, meaning
        // time uses its default.
        int timeDefault = defaults & 0x20;
        if (timeDefault != 0) {
            dirty |= 0x10000;
        }
        int locationDefault = defaults & 0x40;
        Location target;
        if (locationDefault != 0) {
            dirty |= 0x180000;
            target = location;
        } else {
            target = location;
            if ((changed & 0x380000) == 0) {
                dirty |= current.changed(location) ? 1048576 : 524288;
            }
        }
        int paddingDefault = defaults & 0x80;
        if (paddingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= current.changed(horizontalPadding) ? 8388608 : 4194304;
        }
        int decoratedDefault = defaults & 0x100;
        if (decoratedDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= current.changed(decorated) ? 67108864 : 33554432;
        }
        // The modifier occupies the highest slot (0x70000000); 805306368 sets it to static when
        // defaulted.
        int modifierDefault = defaults & 0x200;
        int modifierFlags;
        if (modifierDefault != 0) {
            modifierFlags = 805306368;
            dirty |= modifierFlags;
        } else if ((changed & 0x70000000) == 0) {
            modifierFlags = current.changed(modifier) ? 536870912 : 268435456;
            dirty |= modifierFlags;
        }
        Time shownTime;
        Modifier outerModifier;
        // Skipping needs every slot, masked with 0b101, to read 1 and needs bit 0 to be clear,
        // which 0x12492492 encodes. Example: a slot of 2 (same) or 6 (static) passes, but 4
        // (different) gives 0 and forces recomposition. Because time is not compared, a
        // caller-supplied time never allows a skip.
        if (timeDefault == 32 && (0x5b6db6db & dirty) == 306783378 && current.getSkipping()) {
            current.skipToGroupEnd();
            shownTime = time;
            outerModifier = modifier;
        } else {
            // Defaults are resolved only when the body runs: preview, time and location fall back
            // to null, the padding to 16dp, decorated to false and the modifier to the empty
            // Modifier.
            if (previewDefault != 0) {
                preview = null;
            }
            if (timeDefault != 0) {
                shownTime = null;
            } else {
                shownTime = time;
            }
            if (locationDefault != 0) {
                target = null;
            }
            if (paddingDefault != 0) {
                horizontalPadding = Dp.constructorImpl(16);
            }
            if (decoratedDefault != 0) {
                decorated = false;
            }
            if (modifierDefault != 0) {
                outerModifier = Modifier.Companion;
            } else {
                outerModifier = modifier;
            }
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // The colour scheme and the navigator are read from composition locals; the navigator
            // is cast to ScreenStack, so any other type provided under that local fails here.
            ColorScheme colors = theme.getColorScheme(current, themeStable);
            ScreenStack navigator = (ScreenStack) current.consume(NavigatorLocals.getLocalNavigator());
            float topPadding = Dp.constructorImpl(8);
            // The order matters: padding comes first, so the clip to edgeMode.getPaddings() and
            // the background apply inside the horizontal and 8dp top padding, and the background
            // is painted only within the clipped area.
            Modifier cardModifier = BackgroundKt.b(ClipKt.clip(PaddingKt.m(outerModifier, horizontalPadding,
                    topPadding, horizontalPadding, 0.0F, 8, null), edgeMode.getPaddings()), colors.P(), null, 2, null);
            // Starts the outer column node. The matching endNode and endReplaceableGroup calls
            // come at the very end of the else branch.
            current.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.g();
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignments.k(), current, 0);
            current.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(cardModifier);
            // Throws through invalidApplier unless the current applier is an Applier, before any
            // node is created.
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the factory; on later passes
            // the existing node is reused and only its properties are updated below.
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            Composer updater = Updater.constructorImpl(current);
            Updater.setImpl(updater, columnPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            // The composite key hash is written to the node only when the node is new or the
            // remembered hash differs, which avoids redundant updates on every recomposition.
            if (updater.getInserting() || !Preconditions.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            // Applies the materialized card modifier to the node before its children are emitted.
            content.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            ColumnScope column = ColumnScopeInstance.INSTANCE;
            current.startReplaceableGroup(-1524661100);
            // The preview area is emitted only for a non-null preview; with the default, the
            // column starts directly with the text block.
            if (preview != null) {
                Modifier previewModifier = SizeKt.i(SizeKt.h(Modifier.Companion, 0.0F, 1, null),
                        Dp.constructorImpl(100));
                current.startReplaceableGroup(-1524655715);
                boolean navigatorChanged = current.changed(navigator);
                Object remembered = current.rememberedValue();
                // The click handler is remembered and rebuilt only when the navigator changes, so
                // webPreviewCard gets the same instance across recompositions and its
                // changedInstance check can report it unchanged.
                if (navigatorChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function2) (item, openInApp) -> handlePreviewAction(navigator, (WebPreview) item,
                            (Boolean) openInApp);
                    current.updateRememberedValue(remembered);
                }
                Function2 onPreviewClick = (Function2) remembered;
                current.endReplaceableGroup();
                // The flags remap slots for the callee: preview's slot (bits 13-15) shifted right
                // by 12 lands in slot 0, showDetailButton's slot (bits 7-9) shifted right by 3
                // lands in slot 1, and 0x180 marks the modifier static. Defaults 24 (8|16) make
                // the callee use its default font size and line count.
                webPreviewCard(preview, showDetailButton, previewModifier, 0L, 0, onPreviewClick, current,
                        dirty >> 12 & 0xe | 0x180 | dirty >> 3 & 0x70, 24);
            }
            current.endReplaceableGroup();
            Modifier.Companion companion = Modifier.Companion;
            Modifier textPadding = PaddingKt.k(companion, Dp.constructorImpl(10), 0.0F, 2, null);
            // The text column keeps 10dp of padding and adds a further SizeKt step only when a
            // preview is shown.
            Modifier textColumnModifier = preview != null ? SizeKt.h(textPadding, 0.0F, 1, null) : textPadding;
            current.startReplaceableGroup(-483455358);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.g(), alignments.k(), current, 0);
            current.startReplaceableGroup(-1323940314);
            int textKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap textLocalMap = current.getCurrentCompositionLocalMap();
            Function0 textFactory = uiNode.getConstructor();
            Function3 textContent = LayoutKt.modifierMaterializerOf(textColumnModifier);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(textFactory);
            } else {
                current.useNode();
            }
            Composer textUpdater = Updater.constructorImpl(current);
            Updater.setImpl(textUpdater, textColumnPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(textUpdater, textLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setTextKeyHash = uiNode.getSetCompositeKeyHash();
            if (textUpdater.getInserting() || !Preconditions.areEqual(textUpdater.rememberedValue(), textKeyHash)) {
                textUpdater.updateRememberedValue(textKeyHash);
                textUpdater.apply(textKeyHash, setTextKeyHash);
            }
            textContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            current.startReplaceableGroup(352855487);
            // Masked text is replaced by a fixed mask; empty text falls back to a placeholder resource.
            String shownText;
            // Example: masked=true with text "abc" shows "******". masked=false with text "" loads
            // the placeholder string resource. Any non-empty text is shown as it is.
            if (masked) {
                shownText = "******";
            } else {
                String nonEmptyText;
                if (text.length() > 0) {
                    nonEmptyText = text;
                } else {
                    nonEmptyText = null;
                }
                shownText = nonEmptyText == null ? ResourceStrings.stringResource(
                        StringResources.getPlaceholderText(AppRes.StringsScope.INSTANCE), current, 0) : nonEmptyText;
            }
            current.endReplaceableGroup();
            float textTop = 14;
            Modifier textModifier = PaddingKt.m(companion, 0.0F, Dp.constructorImpl(textTop), 0.0F, 0.0F, 13, null);
            long textColor;
            // The colour depends on the raw text, not on shownText, so empty masked text is also
            // drawn in the half-alpha colour.
            if (text.length() == 0) {
                current.startReplaceableGroup(-1946053716);
                textColor = Color.s(theme.getColorScheme(current, themeStable).D(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
            } else {
                current.startReplaceableGroup(-1945940442);
                textColor = theme.getColorScheme(current, themeStable).C();
            }
            current.endReplaceableGroup();
            TextDecoration decoration = TextDecoration.Companion.b();
            // Only the colour and, when decorated is true, the decoration from
            // TextDecoration.Companion.b() are set in the style; 48 marks the modifier argument
            // static for Text.
            TextKt.Text(shownText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.textStyle(textColor, 0L, false, decorated ? decoration : null, current, 0, 6), current,
                    48, 0, 65532);
            // The action row is shown only when the card is not masked and at least one of
            // location and time is non-null. Example: masked=false, target=null and time set shows
            // the row with just the time label; masked=true always gives the 14dp spacer instead.
            if (target == null && shownTime == null || masked) {
                current.startReplaceableGroup(-1944932291);
                SpacerKt.Spacer(SizeKt.p(companion, Dp.constructorImpl(textTop)), current, 6);
            } else {
                current.startReplaceableGroup(-1945604154);
                // The row is 48dp in size and aligned within the column through column.align.
                Modifier actionsModifier = SizeKt.i(column.align(companion, alignments.j()), Dp.constructorImpl(48));
                Alignment.Vertical rowAlignment = alignments.i();
                current.startReplaceableGroup(693286680);
                MeasurePolicy rowPolicy = SyncManager.rowMeasurePolicy(arrangement.f(), rowAlignment, current, 48);
                current.startReplaceableGroup(-1323940314);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
                CompositionLocalMap rowLocalMap = current.getCurrentCompositionLocalMap();
                Function0 rowFactory = uiNode.getConstructor();
                Function3 rowContent = LayoutKt.modifierMaterializerOf(actionsModifier);
                if (!(current.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                current.startReusableNode();
                if (current.getInserting()) {
                    current.createNode(rowFactory);
                } else {
                    current.useNode();
                }
                Composer rowUpdater = Updater.constructorImpl(current);
                Updater.setImpl(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                Updater.setImpl(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
                Function2 setRowKeyHash = uiNode.getSetCompositeKeyHash();
                if (rowUpdater.getInserting() || !Preconditions.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    rowUpdater.updateRememberedValue(rowKeyHash);
                    rowUpdater.apply(rowKeyHash, setRowKeyHash);
                }
                rowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
                current.startReplaceableGroup(2058660585);
                current.startReplaceableGroup(1159814333);
                // The location button appears only with a location. Its handler is rebuilt when
                // the navigator changes or when the location's slot reads 1048576, meaning
                // different.
                if (target != null) {
                    current.startReplaceableGroup(1159816233);
                    boolean targetChanged = current.changed(navigator) | (dirty & 0x380000) == 1048576;
                    Object rememberedAction = current.rememberedValue();
                    if (targetChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        // The location is copied into a local so the lambda captures the value of
                        // this composition.
                        Location openedLocation = target;
                        rememberedAction = (Function0) () -> openTarget(navigator, openedLocation);
                        current.updateRememberedValue(rememberedAction);
                    }
                    Function0 onLocationClick = (Function0) rememberedAction;
                    current.endReplaceableGroup();
                    IconButtonKt.IconButton(onLocationClick, null, false, null, null,
                            MenuIconHolder.INSTANCE.getIconContent(), current, 196608, 30);
                }
                current.endReplaceableGroup();
                current.startReplaceableGroup(1159825697);
                // showTimeLabel receives 8 as its change flags and 2 as defaults, so it uses its
                // default Modifier.
                if (shownTime != null) {
                    showTimeLabel(shownTime, null, current, 8, 2);
                }
                current.endReplaceableGroup();
                // These closing calls pair with the row's openings in reverse order; adding or
                // removing a group on either side unbalances the composition.
                current.endReplaceableGroup();
                current.endNode();
                current.endReplaceableGroup();
                current.endReplaceableGroup();
            }
            // Closes the text column's groups and node, then the outer column's. The order mirrors
            // the opening sequence.
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
        }
        // endRestartGroup returns null when nothing was read that could invalidate this scope, and
        // then no restart lambda is registered.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            WebPreview finalPreview = preview;
            Time finalTime = shownTime;
            Location finalLocation = target;
            float finalPadding = horizontalPadding;
            boolean finalDecorated = decorated;
            Modifier finalModifier = outerModifier;
            // The lambda captures the resolved values but passes the caller's original changed and
            // defaults, so defaults are resolved again the same way on restart.
            scope.updateScope((updatedComposer, updatedFlags) -> renderPreviewCard$lambda$6(text, masked,
                    showDetailButton, edgeMode, finalPreview, finalTime, finalLocation, finalPadding, finalDecorated,
                    finalModifier, changed, defaults, (Composer) updatedComposer, (Integer) updatedFlags));
        }
    }

    /**
     * Restart entry point: re-runs renderPreviewCard with bit 0 of changed set before
     * updateChangedFlags; the flags argument is not used.
     */
    private static final Unit renderPreviewCard$lambda$6(String $text, boolean masked, boolean showDetailButton,
            InsetSides $edgeMode, WebPreview webPreview, Time time, Location location, float horizontalPadding,
            boolean decorated, Modifier modifier, int changed, int defaults, Composer composer, int flags) {
        Preconditions.checkNotNullParameter($text, "$text");
        Preconditions.checkNotNullParameter($edgeMode, "$edgeMode");
        renderPreviewCard($text, masked, showDetailButton, $edgeMode, webPreview, time, location, horizontalPadding,
                decorated, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Chooses how a preview opens: true pushes an in-app WebPreviewScreen onto the navigator,
     * false hands the preview's URL to openUrl.
     */
    private static final Unit handlePreviewAction(ScreenStack $navigator, WebPreview preview, boolean openInApp) {
        Preconditions.checkNotNullParameter($navigator, "$navigator");
        Preconditions.checkNotNullParameter(preview, "preview");
        if (openInApp) {
            $navigator.push(new WebPreviewScreen(preview));
        } else {
            AppInfoKt.openUrl(preview.getUrl());
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter for the location button; the location may be null here only if the caller passed
     * null, which the target != null guard above prevents.
     */
    private static final Unit openTarget(ScreenStack $navigator, Location location) {
        Preconditions.checkNotNullParameter($navigator, "$navigator");
        navigateOrPrompt($navigator, location);
        return Unit.INSTANCE;
    }

    /**
     * Draws a 12dp time icon, a 4dp gap and the formatted time at 11sp in a row, all in the same
     * half-alpha colour. There is no skip check, so the body runs on every composition of this
     * scope.
     */
    private static final void showTimeLabel(Time time, Modifier modifier, Composer composer, int changed,
            int defaults) {
        Composer current = composer.startRestartGroup(2020255927);
        Modifier labelModifier;
        // Bit 2 of defaults selects the empty Modifier; the time parameter has no default and must
        // be supplied.
        if ((defaults & 2) != 0) {
            labelModifier = Modifier.Companion;
        } else {
            labelModifier = modifier;
        }
        // One colour value is shared by the icon and the text so both match the scheme's C()
        // colour at 0.5 alpha.
        long labelColor = Color.s(MaterialTheme.INSTANCE.getColorScheme(current, MaterialTheme.$stable).C(), 0.5F,
                0.0F, 0.0F, 0.0F, 14, null);
        Alignment.Vertical rowAlignment = Alignment.Companion.i();
        current.startReplaceableGroup(693286680);
        MeasurePolicy rowPolicy = SyncManager.rowMeasurePolicy(Arrangement.INSTANCE.f(), rowAlignment, current, 48);
        current.startReplaceableGroup(-1323940314);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
        CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 factory = uiNode.getConstructor();
        Function3 content = LayoutKt.modifierMaterializerOf(labelModifier);
        if (!(current.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        current.startReusableNode();
        if (current.getInserting()) {
            current.createNode(factory);
        } else {
            current.useNode();
        }
        Composer updater = Updater.constructorImpl(current);
        Updater.setImpl(updater, rowPolicy, uiNode.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
        if (updater.getInserting() || !Preconditions.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
        }
        content.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
        current.startReplaceableGroup(2058660585);
        Modifier.Companion companion = Modifier.Companion;
        Modifier iconModifier = SizeKt.p(companion, Dp.constructorImpl(12));
        IconKt.Icon(TimeIconKt.getTimeIcon(IconStyles.Secondary.INSTANCE), null, iconModifier, labelColor, current,
                432, 0);
        SpacerKt.Spacer(SizeKt.p(companion, Dp.constructorImpl(4)), current, 6);
        // The display text is produced by DateTimeKt.formatTime; this composable adds no
        // formatting of its own.
        String timeText = DateTimeKt.formatTime(time);
        TextStyle labelStyle = TextStyles.textStyle(labelColor, TextUnitKt.getSp(11), false, null, current, 48, 12);
        // Copied for the restart lambda, which must see the modifier as resolved above.
        Modifier finalModifier = labelModifier;
        TextKt.Text(timeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                current, 0, 0, 65534);
        current.endReplaceableGroup();
        current.endNode();
        current.endReplaceableGroup();
        current.endReplaceableGroup();
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            scope.updateScope((updatedComposer, updatedFlags) -> showTimeLabel$lambda$11(time, finalModifier, changed,
                    defaults, (Composer) updatedComposer, (Integer) updatedFlags));
        }
    }

    /**
     * Restart entry point for showTimeLabel; time is checked for non-null before the re-run.
     */
    private static final Unit showTimeLabel$lambda$11(Time $time, Modifier modifier, int changed, int defaults,
            Composer composer, int flags) {
        Preconditions.checkNotNullParameter($time, "$time");
        showTimeLabel($time, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a clickable preview box: an optional background image with a dark scrim, then a row
     * with the title and an optional detail button. onClick is called with (webPreview, false) for
     * a tap on the box and with (webPreview, true) for the button. webPreview and onClick must be
     * non-null.
     */
    public static final void webPreviewCard(WebPreview webPreview, boolean showDetailButton, Modifier modifier,
            long fontSize, int maxLines, Function2 onClick, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Preconditions.checkNotNullParameter(webPreview, "webPreview");
        Preconditions.checkNotNullParameter(onClick, "onClick");
        Composer current = composer.startRestartGroup(819225286);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (current.changed(webPreview) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= current.changed(showDetailButton) ? 32 : 16;
        }
        // As in renderPreviewCard, the modifier keeps the passed value until after the skip test,
        // where the default is applied.
        int modifierDefault = defaults & 4;
        Modifier cardModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            cardModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            cardModifier = modifier;
            dirty |= current.changed(modifier) ? 256 : 128;
        } else {
            cardModifier = modifier;
        }
        int fontSizeDefault = defaults & 8;
        if (fontSizeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= current.changed(fontSize) ? 2048 : 1024;
        }
        int maxLinesDefault = defaults & 0x10;
        if (maxLinesDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= current.changed(maxLines) ? 16384 : 8192;
        }
        int onClickFlags;
        if ((defaults & 0x20) != 0) {
            onClickFlags = 196608;
            dirty |= onClickFlags;
        } else if ((changed & 0x70000) == 0) {
            // onClick is compared by instance, so a lambda rebuilt on every composition counts as
            // different and stops this card from skipping.
            onClickFlags = current.changedInstance(onClick) ? 131072 : 65536;
            dirty |= onClickFlags;
        }
        // Six slots, each masked with 0b101, must read same or static (0x12492 encodes 1 per slot
        // with bit 0 clear); any different slot or a set bit 0 runs the body.
        if ((0x5b6db & dirty) == 74898 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                cardModifier = Modifier.Companion;
            }
            if (fontSizeDefault != 0) {
                // Default text size is 14sp and the title is capped at 3 lines; these values are
                // used only when the matching defaults bits are set.
                fontSize = TextUnitKt.getSp(14);
            }
            if (maxLinesDefault != 0) {
                maxLines = 3;
            }
            Alignment.Companion alignments = Alignment.Companion;
            Alignment boxAlignment = alignments.h();
            Modifier background = BackgroundKt.b(cardModifier,
                    MaterialTheme.INSTANCE.getColorScheme(current, MaterialTheme.$stable).R(), null, 2, null);
            current.startReplaceableGroup(2033104077);
            // The remembered tap handler is rebuilt when onClick's slot reads 131072 (different)
            // or webPreview's slot reads 4 (different), otherwise the stored lambda is reused.
            int onClickDirty = dirty & 0x70000;
            int previewDirty = dirty & 0xe;
            int clickChanged = (onClickDirty == 131072 ? 1 : 0) | (previewDirty == 4 ? 1 : 0);
            Object remembered = current.rememberedValue();
            if (clickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                // A tap on the box reports false, which handlePreviewAction turns into opening the
                // URL outside the app.
                remembered = (Function0) () -> webPreviewCard$lambda$25(onClick, webPreview);
                current.updateRememberedValue(remembered);
            }
            Function0 openPreview = (Function0) remembered;
            current.endReplaceableGroup();
            // Clickable is applied after the background, so the whole coloured area receives taps.
            Modifier clickable = ClickableKt.e(background, false, null, null, openPreview, 7, null);
            current.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, current, 6);
            current.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(clickable);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            Composer updater = Updater.constructorImpl(current);
            Updater.setImpl(updater, boxPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Preconditions.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            BoxScope box = BoxScopeInstance.INSTANCE;
            current.startReplaceableGroup(2046525508);
            CharSequence imageUrl = webPreview.getImageUrl();
            // The image and scrim are drawn only for a non-null, non-empty image URL; otherwise
            // only the background colour shows behind the row.
            if (imageUrl != null && imageUrl.length() != 0) {
                Painter imagePainter = ImagePainterKt.rememberImagePainter(webPreview.getImageUrl(), null, 0, null,
                        null, current, 0, 30);
                Modifier.Companion companion = Modifier.Companion;
                // The image fills the box through matchParentSize, so it takes the box's size
                // instead of setting it.
                ImageKt.Image(imagePainter, null, box.matchParentSize(companion), null, ContentScale.Companion.a(),
                        0.0F, null, current, 24632, 104);
                // Dark overlay over the image keeps the title readable.
                BoxKt.Box(BackgroundKt.b(box.matchParentSize(companion),
                        Color.s(Color.Companion.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), current, 0);
            }
            current.endReplaceableGroup();
            Alignment.Vertical rowAlignment = alignments.i();
            Modifier.Companion companion = Modifier.Companion;
            // The row also matches the box size and adds 10dp of padding on every side; rowPadding
            // is reused for the gap before the button.
            Modifier rowBase = box.matchParentSize(companion);
            float rowPadding = 10;
            Modifier rowModifier = PaddingKt.i(rowBase, Dp.constructorImpl(rowPadding));
            current.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = SyncManager.rowMeasurePolicy(Arrangement.INSTANCE.f(), rowAlignment, current,
                    48);
            current.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap rowLocalMap = current.getCurrentCompositionLocalMap();
            Function0 rowFactory = uiNode.getConstructor();
            Function3 rowContent = LayoutKt.modifierMaterializerOf(rowModifier);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(rowFactory);
            } else {
                current.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl(current);
            Updater.setImpl(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = uiNode.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Preconditions.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            rowContent.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            RowScope row = RowScopeInstance.INSTANCE;
            // Weight 1 gives the title all width the button leaves free, so the button stays at
            // the row's end.
            Modifier titleModifier = RowScopeDefaults.weight(row, companion, 1.0F, false, 2, null);
            String title = webPreview.getTitle();
            long lineHeight = TextUnitKt.getSp(16);
            int overflow = TextOverflow.Companion.b();
            // The font size and line-count change bits are forwarded from this composable's slots
            // so Text can compare them itself; overflow comes from TextOverflow.Companion.b().
            TextKt.Text(title, titleModifier, Color.s(Color.Companion.i(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null),
                    fontSize, null, null, null, 0L, null, null, lineHeight, overflow, false, maxLines, 0, null, null,
                    current, dirty & 0x1c00 | 0x180, dirty >> 3 & 0x1c00 | 0x36, 119792);
            current.startReplaceableGroup(-910393825);
            // With showDetailButton false only the title is drawn, and the box tap stays the only
            // action.
            if (showDetailButton) {
                SpacerKt.Spacer(SizeKt.p(companion, Dp.constructorImpl(rowPadding)), current, 6);
                Modifier buttonModifier = row.align(companion, alignments.a());
                current.startReplaceableGroup(-910387286);
                // Same rebuild condition as the box handler, using the slot values captured above.
                int buttonChanged = (onClickDirty == 131072 ? 1 : 0) | (previewDirty == 4 ? 1 : 0);
                Object rememberedButton = current.rememberedValue();
                if (buttonChanged != 0 || rememberedButton == Composer.Companion.getEmpty()) {
                    // The detail button reports true, so handlePreviewAction pushes the in-app
                    // preview screen.
                    rememberedButton = (Function0) () -> webPreviewCard$lambda$26(onClick, webPreview);
                    current.updateRememberedValue(rememberedButton);
                }
                Function0 openDetail = (Function0) rememberedButton;
                current.endReplaceableGroup();
                iconButton(openDetail, buttonModifier, current, 0, 0);
            }
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = cardModifier;
            long finalFontSize = fontSize;
            int finalMaxLines = maxLines;
            scope.updateScope((updatedComposer, updatedFlags) -> webPreviewCard$lambda$27(webPreview,
                    showDetailButton, finalModifier, finalFontSize, finalMaxLines, onClick, changed, defaults,
                    (Composer) updatedComposer, (Integer) updatedFlags));
        }
    }

    /**
     * A 42 by 34dp rounded, tinted box with a centred icon that calls onClick when tapped. onClick
     * is compared by instance for skipping.
     */
    private static final void iconButton(Function0 onClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        Composer current = composer.startRestartGroup(-624050828);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (current.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier buttonModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            buttonModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            buttonModifier = modifier;
            dirty |= current.changed(modifier) ? 32 : 16;
        } else {
            buttonModifier = modifier;
        }
        // Two slots masked with 0b101 must both read same or static (0x12) for the body to be
        // skipped.
        if ((dirty & 0x5b) == 18 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                buttonModifier = Modifier.Companion;
            }
            Alignment contentAlignment = Alignment.Companion.e();
            // Sizing happens before clipping, so the 10dp rounded corners apply to the 42 by 34dp
            // area and the background is drawn inside them.
            Modifier clipped = ClipKt.clip(SizeKt.q(buttonModifier, Dp.constructorImpl(42), Dp.constructorImpl(34)),
                    RoundedCornerShapeKt.c(Dp.constructorImpl(10)));
            Color.Companion colors = Color.Companion;
            Modifier clickable = ClickableKt.e(BackgroundKt.b(clipped,
                    Color.s(colors.i(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), false, null, null,
                    onClick, 7, null);
            current.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, current, 6);
            current.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            Function3 content = LayoutKt.modifierMaterializerOf(clickable);
            if (!(current.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            Composer updater = Updater.constructorImpl(current);
            Updater.setImpl(updater, boxPolicy, uiNode.getSetMeasurePolicy());
            Updater.setImpl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            if (updater.getInserting() || !Preconditions.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(current)), current, 0);
            current.startReplaceableGroup(2058660585);
            // The icon is tinted with the same colour that sets the button's 0.2-alpha background.
            IconKt.Icon(MenuBookKt.getMenuBook(Icons.INSTANCE), null, null, colors.i(), current, 3120, 4);
            current.endReplaceableGroup();
            current.endNode();
            current.endReplaceableGroup();
            current.endReplaceableGroup();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = buttonModifier;
            scope.updateScope((updatedComposer, updatedFlags) -> iconButton$lambda$24(onClick, finalModifier, changed,
                    defaults, (Composer) updatedComposer, (Integer) updatedFlags));
        }
    }

    /**
     * Restart entry point for iconButton; re-runs it with the caller's flags and defaults.
     */
    private static final Unit iconButton$lambda$24(Function0 $onClick, Modifier modifier, int changed, int defaults,
            Composer composer, int flags) {
        Preconditions.checkNotNullParameter($onClick, "$onClick");
        iconButton($onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Box-tap handler: calls onClick with Boolean.FALSE.
     */
    private static final Unit webPreviewCard$lambda$25(Function2 $onClick, WebPreview $webPreview) {
        Preconditions.checkNotNullParameter($onClick, "$onClick");
        Preconditions.checkNotNullParameter($webPreview, "$webPreview");
        $onClick.invoke($webPreview, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Detail-button handler: calls onClick with Boolean.TRUE.
     */
    private static final Unit webPreviewCard$lambda$26(Function2 $onClick, WebPreview $webPreview) {
        Preconditions.checkNotNullParameter($onClick, "$onClick");
        Preconditions.checkNotNullParameter($webPreview, "$webPreview");
        $onClick.invoke($webPreview, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for webPreviewCard, passing the resolved modifier, font size and line
     * count back with the original defaults bits.
     */
    private static final Unit webPreviewCard$lambda$27(WebPreview $webPreview, boolean showDetailButton,
            Modifier modifier, long fontSize, int maxLines, Function2 $onClick, int changed, int defaults,
            Composer composer, int flags) {
        Preconditions.checkNotNullParameter($webPreview, "$webPreview");
        Preconditions.checkNotNullParameter($onClick, "$onClick");
        webPreviewCard($webPreview, showDetailButton, modifier, fontSize, maxLines, $onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Returns the 14dp contentPadding value.
     */
    public static final float getContentPadding() {
        return contentPadding;
    }

    /**
     * Returns the 4dp itemSpacing value.
     */
    public static final float getItemSpacing() {
        return itemSpacing;
    }

    /**
     * Opens a location in an in-app MapScreen when the picker reports a map, otherwise through the
     * picker's external opener.
     */
    private static final void navigateOrPrompt(ScreenStack navigator, Location location) {
        // The LocationPicker is fetched from ServiceLocator on every call, so it is not kept
        // between taps.
        LocationPicker locationPicker = (LocationPicker) ServiceLocator.get(LocationPicker.class, null, null, 6, null);
        if (locationPicker.isMapAvailable()) {
            navigator.push(new MapScreen(new KeyedLocation.DisplayLocation(location, null, 2, null)));
        } else {
            locationPicker.openExternally(location);
        }
    }
}
