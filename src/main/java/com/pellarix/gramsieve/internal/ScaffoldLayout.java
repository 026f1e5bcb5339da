/*
 * Holds the slot contents of a scaffold-style screen and, depending on the variant chosen by the
 * constructor, acts either as the measure policy that places those slots or as a composable body
 * that forwards them to ScaffoldKt.Scaffold. Variant 0 subcomposes and measures the popup, top
 * bar, snackbar, floating action button, bottom bar, floating toolbar and main content in that
 * order, keeping the largest width or height of each. Later steps read earlier results: the
 * snackbar offset needs the FAB and bottom-bar figures, and the main content receives the top and
 * bottom bar placeables. Variant 1 calls Scaffold with the stored slots as they are, while variant
 * 2 first wraps the top bar, bottom bar and content in composable lambdas.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;
import java.util.List;

public final class ScaffoldLayout implements BinaryFunction {

    /**
     * 0 is the measure policy, 1 is the direct Scaffold call, and 2 is the wrapped Scaffold call.
     * Only the constructors set it.
     */
    public final int variant;

    public final Alignment topBar;

    public final BinaryFunction popup;

    public final Alignment bottomBar;

    public final BinaryFunction snackbarHost;

    /**
     * In variant 0, 0 puts the FAB on the start side, 2 and 3 put it on the end side, and any
     * other value centres it. Value 3 also ignores the bottom bar when the FAB offset is computed.
     */
    public final int fabPosition;

    public final BinaryFunction floatingActionButton;

    /**
     * Passed unchanged to ScaffoldMeasure and Scaffold and not interpreted in this class.
     */
    public final int floatingToolbarPosition;

    public final BinaryFunction floatingToolbar;

    public final Alignment content;

    /**
     * In variant 2 this field holds the ScaffoldState given to the constructor, and invoke casts
     * it back.
     */
    public final WindowInsets2 contentWindowInsets;

    /**
     * Builds variant 0, the measure policy, from the slot lambdas, the insets and both positions.
     */
    public ScaffoldLayout(BinaryFunction popup, Alignment topBar, BinaryFunction snackbarHost, BinaryFunction floatingActionButton, int fabPosition, WindowInsets2 contentWindowInsets, BinaryFunction floatingToolbar, Alignment bottomBar, Alignment content, int floatingToolbarPosition) {
        this.variant = 0;
        this.popup = popup;
        this.topBar = topBar;
        this.snackbarHost = snackbarHost;
        this.floatingActionButton = floatingActionButton;
        this.fabPosition = fabPosition;
        this.contentWindowInsets = contentWindowInsets;
        this.floatingToolbar = floatingToolbar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.floatingToolbarPosition = floatingToolbarPosition;
    }

    /**
     * Builds variant 2. The ScaffoldState is stored in the insets field, since no separate field
     * exists for it.
     */
    public ScaffoldLayout(BinaryFunction popup, BinaryFunction snackbarHost, int fabPosition, BinaryFunction floatingActionButton, int floatingToolbarPosition, BinaryFunction floatingToolbar, ScaffoldState scaffoldState, Alignment topBar, Alignment bottomBar, Alignment content) {
        this.variant = 2;
        this.popup = popup;
        this.snackbarHost = snackbarHost;
        this.fabPosition = fabPosition;
        this.floatingActionButton = floatingActionButton;
        this.floatingToolbarPosition = floatingToolbarPosition;
        this.floatingToolbar = floatingToolbar;
        this.contentWindowInsets = scaffoldState;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.content = content;
    }

    /**
     * Builds variant 1. The trailing int parameter is not stored.
     */
    public ScaffoldLayout(Alignment topBar, BinaryFunction popup, Alignment bottomBar, BinaryFunction snackbarHost, int fabPosition, BinaryFunction floatingActionButton, int floatingToolbarPosition, BinaryFunction floatingToolbar, Alignment content, WindowInsets2 contentWindowInsets, int i) {
        this.variant = 1;
        this.topBar = topBar;
        this.popup = popup;
        this.bottomBar = bottomBar;
        this.snackbarHost = snackbarHost;
        this.fabPosition = fabPosition;
        this.floatingActionButton = floatingActionButton;
        this.floatingToolbarPosition = floatingToolbarPosition;
        this.floatingToolbar = floatingToolbar;
        this.content = content;
        this.contentWindowInsets = contentWindowInsets;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Alignment bottomBar = this.bottomBar;
        Alignment topBar = this.topBar;
        switch (variant) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) obj;
                // The incoming constraints arrive packed into one long. maxWidth and maxHeight
                // become the layout's own size. createConstraints derives the constraints shared
                // by the popup, top bar, bottom bar, floating toolbar and main content.
                long j = ((Constraints) obj2).packed;
                int maxWidth = Constraints.maxWidth(j);
                int maxHeight = Constraints.maxHeight(j);
                long createConstraints = Constraints.createConstraints(j, 0, 0, 0, 0, 10);
                List subcompose = measureScope.subcompose(LayoutSlot.Popup, this.popup);
                ArrayList arrayList = new ArrayList(subcompose.size());
                int size = subcompose.size();
                for (int i3 = 0; i3 < size; i3++) {
                    arrayList.add(((Measurable) subcompose.get(i3)).measure(createConstraints));
                }
                List subcompose2 = measureScope.subcompose(LayoutSlot.TopBar, topBar);
                ArrayList arrayList2 = new ArrayList(subcompose2.size());
                int size2 = subcompose2.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    arrayList2.add(((Measurable) subcompose2.get(i4)).measure(createConstraints));
                }
                // Tallest top bar placeable
                Object tallestTopBar;
                if (arrayList2.isEmpty()) {
                    tallestTopBar = null;
                } else {
                    tallestTopBar = arrayList2.get(0);
                    int topBarMax = ((Placeable2) tallestTopBar).height;
                    int topBarLast = arrayList2.size() - 1;
                    for (int i5 = 1; i5 <= topBarLast; i5++) {
                        Object candidate = arrayList2.get(i5);
                        int candidateHeight = ((Placeable2) candidate).height;
                        if (topBarMax < candidateHeight) {
                            topBarMax = candidateHeight;
                            tallestTopBar = candidate;
                        }
                    }
                }
                Placeable2 placeable2 = (Placeable2) tallestTopBar;
                int topBarHeight = placeable2 != null ? placeable2.height : 0;
                List subcompose3 = measureScope.subcompose(LayoutSlot.Snackbar, this.snackbarHost);
                ArrayList arrayList3 = new ArrayList(subcompose3.size());
                int size3 = subcompose3.size();
                WindowInsets2 insets = this.contentWindowInsets;
                for (int i6 = 0; i6 < size3; i6++) {
                    // Snackbars get the shared constraints reduced by the start plus end insets
                    // horizontally and by the bottom inset vertically, through negative offsets.
                    arrayList3.add(((Measurable) subcompose3.get(i6)).measure(ConstraintsMath.offset(-insets.start(measureScope, measureScope.getLayoutDirection()) - insets.end(measureScope, measureScope.getLayoutDirection()), -insets.bottom(measureScope), createConstraints)));
                }
                // Tallest snackbar placeable
                Object tallestSnackbar;
                if (arrayList3.isEmpty()) {
                    tallestSnackbar = null;
                } else {
                    tallestSnackbar = arrayList3.get(0);
                    int snackbarMaxHeight = ((Placeable2) tallestSnackbar).height;
                    int snackbarLast = arrayList3.size() - 1;
                    for (int i7 = 1; i7 <= snackbarLast; i7++) {
                        Object candidate = arrayList3.get(i7);
                        int candidateHeight = ((Placeable2) candidate).height;
                        if (snackbarMaxHeight < candidateHeight) {
                            tallestSnackbar = candidate;
                            snackbarMaxHeight = candidateHeight;
                        }
                    }
                }
                Placeable2 placeable22 = (Placeable2) tallestSnackbar;
                int snackbarHeight;
                if (placeable22 != null) {
                    snackbarHeight = placeable22.height;
                } else {
                    snackbarHeight = 0;
                }
                // Widest snackbar placeable
                Object widestSnackbar;
                if (arrayList3.isEmpty()) {
                    widestSnackbar = null;
                } else {
                    widestSnackbar = arrayList3.get(0);
                    int snackbarMaxWidth = ((Placeable2) widestSnackbar).width;
                    int snackbarLast = arrayList3.size() - 1;
                    for (int i8 = 1; i8 <= snackbarLast; i8++) {
                        Object candidate = arrayList3.get(i8);
                        int candidateWidth = ((Placeable2) candidate).width;
                        if (snackbarMaxWidth < candidateWidth) {
                            snackbarMaxWidth = candidateWidth;
                            widestSnackbar = candidate;
                        }
                    }
                }
                Placeable2 placeable23 = (Placeable2) widestSnackbar;
                int snackbarWidth = placeable23 != null ? placeable23.width : 0;
                List subcompose4 = measureScope.subcompose(LayoutSlot.Fab, this.floatingActionButton);
                ArrayList arrayList4 = new ArrayList(subcompose4.size());
                int size4 = subcompose4.size();
                for (int i9 = 0; i9 < size4; i9++) {
                    // The FAB is measured with the same inset-reduced constraints as the snackbar.
                    Placeable2 measure = ((Measurable) subcompose4.get(i9)).measure(ConstraintsMath.offset(-insets.start(measureScope, measureScope.getLayoutDirection()) - insets.end(measureScope, measureScope.getLayoutDirection()), -insets.bottom(measureScope), createConstraints));
                    // FAB placeables with zero width or zero height are dropped. If the slot emits
                    // nothing visible, the list stays empty and chatRef becomes null, which later
                    // turns off the FAB offset.
                    if (measure.height == 0 || measure.width == 0) {
                        measure = null;
                    }
                    if (measure != null) {
                        arrayList4.add(measure);
                    }
                }
                boolean noFab = arrayList4.isEmpty();
                int fabPosition = this.fabPosition;
                ChatRef chatRef;
                if (!noFab) {
                    // Widest FAB placeable
                    Object widestFab;
                    if (arrayList4.isEmpty()) {
                        widestFab = null;
                    } else {
                        widestFab = arrayList4.get(0);
                        int fabMaxWidth = ((Placeable2) widestFab).width;
                        int fabLast = arrayList4.size() - 1;
                        for (int i10 = 1; i10 <= fabLast; i10++) {
                            Object candidate = arrayList4.get(i10);
                            int candidateWidth = ((Placeable2) candidate).width;
                            if (fabMaxWidth < candidateWidth) {
                                fabMaxWidth = candidateWidth;
                                widestFab = candidate;
                            }
                        }
                    }
                    // The list is non-empty inside this branch, so the found placeable is non-null
                    // and this null check passes.
                    widestFab.getClass();
                    int fabWidth = ((Placeable2) widestFab).width;
                    // Tallest FAB placeable
                    Object tallestFab;
                    if (arrayList4.isEmpty()) {
                        tallestFab = null;
                    } else {
                        tallestFab = arrayList4.get(0);
                        int fabMaxHeight = ((Placeable2) tallestFab).height;
                        int fabLast = arrayList4.size() - 1;
                        for (int i11 = 1; i11 <= fabLast; i11++) {
                            Object candidate = arrayList4.get(i11);
                            int candidateHeight = ((Placeable2) candidate).height;
                            if (fabMaxHeight < candidateHeight) {
                                fabMaxHeight = candidateHeight;
                                tallestFab = candidate;
                            }
                        }
                    }
                    tallestFab.getClass();
                    int fabHeight = ((Placeable2) tallestFab).height;
                    TextDirection textDirection = TextDirection.Ltr;
                    int fabLeft;
                    // Example with maxWidth 1080, fabWidth 168 and a 12 dp margin of 36 px.
                    // Position 0 in a left-to-right layout gives 36, position 2 gives 1080 - 36 -
                    // 168 = 876, and a centred FAB gives (1080 - 168) / 2 = 456. In right-to-left
                    // layouts the two sides swap.
                    if (fabPosition == 0) {
                        if (measureScope.getLayoutDirection() == textDirection) {
                            fabLeft = measureScope.roundToPx(12.0F);
                        } else {
                            fabLeft = maxWidth - measureScope.roundToPx(12.0F) - fabWidth;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (maxWidth - fabWidth) / 2;
                    } else if (measureScope.getLayoutDirection() != textDirection) {
                        fabLeft = measureScope.roundToPx(12.0F);
                    } else {
                        fabLeft = maxWidth - measureScope.roundToPx(12.0F) - fabWidth;
                    }
                    // ChatRef is built from the left offset and the tallest FAB height, and its
                    // width field is read below as fabSize.
                    chatRef = new ChatRef(fabLeft, fabHeight);
                } else {
                    chatRef = null;
                }
                // The bottom bar is wrapped in a composable lambda over SlotTableHolder with mode
                // 3 before it is subcomposed, unlike the other slots, which are passed as they
                // are.
                SlotTableHolder slotTableHolder = new SlotTableHolder(bottomBar, 3, (byte) 0);
                Alignment composableLambda = new Alignment(1544084012, true, slotTableHolder);
                List subcompose5 = measureScope.subcompose(LayoutSlot.BottomBar, composableLambda);
                ArrayList arrayList5 = new ArrayList(subcompose5.size());
                int size5 = subcompose5.size();
                for (int i13 = 0; i13 < size5; i13++) {
                    arrayList5.add(((Measurable) subcompose5.get(i13)).measure(createConstraints));
                }
                // Tallest bottom bar placeable
                Object tallestBottomBar;
                if (arrayList5.isEmpty()) {
                    tallestBottomBar = null;
                } else {
                    tallestBottomBar = arrayList5.get(0);
                    int bottomBarMax = ((Placeable2) tallestBottomBar).height;
                    int bottomBarLast = arrayList5.size() - 1;
                    for (int i12 = 1; i12 <= bottomBarLast; i12++) {
                        Object candidate = arrayList5.get(i12);
                        int candidateHeight = ((Placeable2) candidate).height;
                        if (bottomBarMax < candidateHeight) {
                            bottomBarMax = candidateHeight;
                            tallestBottomBar = candidate;
                        }
                    }
                }
                Placeable2 placeable26 = (Placeable2) tallestBottomBar;
                // The height is kept boxed so that null can mean no bottom bar, which differs from
                // a bottom bar of height 0.
                Integer valueOf;
                if (placeable26 != null) {
                    valueOf = Integer.valueOf(placeable26.height);
                } else {
                    valueOf = null;
                }
                // Distance of the FAB's top edge from the bottom of the layout
                Integer valueOf2;
                // With a bottom bar and a position other than 3, the result is bottom bar height +
                // fabSize + 12 dp. Otherwise it is 12 dp + fabSize + bottom inset. For example,
                // 240 + 168 + 36 gives 444.
                if (chatRef != null) {
                    int fabSize = chatRef.width;
                    int base;
                    int spacing;
                    if (valueOf != null && fabPosition != 3) {
                        base = valueOf.intValue() + fabSize;
                        spacing = measureScope.roundToPx(12.0F);
                    } else {
                        base = measureScope.roundToPx(12.0F) + fabSize;
                        spacing = insets.bottom(measureScope);
                    }
                    valueOf2 = Integer.valueOf(spacing + base);
                } else {
                    valueOf2 = null;
                }
                // This is 0 when no snackbar has height. Otherwise it is the snackbar height plus
                // the first available of the FAB offset, the bottom bar height and the bottom
                // inset. For example, 144 + 444 gives 588.
                int snackbarOffset = snackbarHeight != 0
                        ? snackbarHeight
                        + (valueOf2 != null ? valueOf2.intValue() : valueOf != null ? valueOf.intValue() : insets.bottom(measureScope))
                        : 0;
                List subcompose6 = measureScope.subcompose(LayoutSlot.FloatingToolbar, this.floatingToolbar);
                ArrayList arrayList6 = new ArrayList(subcompose6.size());
                int size6 = subcompose6.size();
                for (int i14 = 0; i14 < size6; i14++) {
                    Placeable2 measure2 = ((Measurable) subcompose6.get(i14)).measure(createConstraints);
                    // As with the FAB, zero-sized toolbar placeables are dropped, so an empty
                    // toolbar reports a width and height of 0.
                    if (measure2.height == 0 || measure2.width == 0) {
                        measure2 = null;
                    }
                    if (measure2 != null) {
                        arrayList6.add(measure2);
                    }
                }
                // Widest floating toolbar placeable
                Object widestToolbar;
                if (arrayList6.isEmpty()) {
                    widestToolbar = null;
                } else {
                    widestToolbar = arrayList6.get(0);
                    int toolbarMaxWidth = ((Placeable2) widestToolbar).width;
                    int toolbarLast = arrayList6.size() - 1;
                    for (int i15 = 1; i15 <= toolbarLast; i15++) {
                        Object candidate = arrayList6.get(i15);
                        int candidateWidth = ((Placeable2) candidate).width;
                        if (toolbarMaxWidth < candidateWidth) {
                            toolbarMaxWidth = candidateWidth;
                            widestToolbar = candidate;
                        }
                    }
                }
                Placeable2 placeable27 = (Placeable2) widestToolbar;
                int toolbarWidth = placeable27 != null ? placeable27.width : 0;
                // Tallest floating toolbar placeable
                Object tallestToolbar;
                if (arrayList6.isEmpty()) {
                    tallestToolbar = null;
                } else {
                    tallestToolbar = arrayList6.get(0);
                    int toolbarMaxHeight = ((Placeable2) tallestToolbar).height;
                    int toolbarLast = arrayList6.size() - 1;
                    for (int i16 = 1; i16 <= toolbarLast; i16++) {
                        Object candidate = arrayList6.get(i16);
                        int candidateHeight = ((Placeable2) candidate).height;
                        if (toolbarMaxHeight < candidateHeight) {
                            toolbarMaxHeight = candidateHeight;
                            tallestToolbar = candidate;
                        }
                    }
                }
                Placeable2 placeable28 = (Placeable2) tallestToolbar;
                int toolbarHeight = placeable28 != null ? placeable28.height : 0;
                // The main content is subcomposed last because ScaffoldContent takes the top-bar
                // placeables, the top bar height, the bottom-bar placeables and the bottom bar
                // height computed above.
                ScaffoldContent scaffoldContent = new ScaffoldContent(insets, measureScope, arrayList2, topBarHeight, arrayList5, valueOf, this.content);
                Alignment mainContentLambda = new Alignment(1490672317, true, scaffoldContent);
                List subcompose7 = measureScope.subcompose(LayoutSlot.MainContent, mainContentLambda);
                ArrayList arrayList7 = new ArrayList(subcompose7.size());
                int size7 = subcompose7.size();
                for (int i17 = 0; i17 < size7; i17++) {
                    arrayList7.add(((Measurable) subcompose7.get(i17)).measure(createConstraints));
                }
                // ScaffoldMeasure receives every placeable list and every computed size and
                // offset; the actual placement happens there.
                ScaffoldMeasure scaffoldMeasure = new ScaffoldMeasure(arrayList7, arrayList2, arrayList5, arrayList6, this.floatingToolbarPosition, insets, measureScope, maxWidth, maxHeight, toolbarWidth, toolbarHeight, arrayList3, chatRef, arrayList, valueOf, snackbarWidth, snackbarOffset, arrayList4, valueOf2);
                // The layout always takes the full maximum width and height of the incoming
                // constraints.
                return measureScope.layout(maxWidth, maxHeight, LayoutMode.Default, scaffoldMeasure);
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from spreadBits(100663687), and the incoming Integer is read only
                // so that a null Integer fails.
                int spreadBits = UiHelpers.spreadBits(100663687);
                ScaffoldKt.Scaffold(topBar, this.popup, bottomBar, this.snackbarHost, this.fabPosition, this.floatingActionButton, this.floatingToolbarPosition, this.floatingToolbar, this.content, this.contentWindowInsets, composer, spreadBits);
                return unit;
            }
            default: {
                ScaffoldState scaffoldState = (ScaffoldState) this.contentWindowInsets;
                Composer composer = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Same skip test as the other composable bodies: execution goes ahead unless
                // shouldExecute declines, in which case the group is skipped.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The top bar, bottom bar and content are wrapped through
                    // ApkVerifier.composableLambda under fixed keys, with SlotTableHolder modes 1
                    // and 2 and ContentWrapper mode 2. The ScaffoldState is then passed where the
                    // insets go, with fixed flags 100663686.
                    Alignment topBarLambda = ApkVerifier.composableLambda(1532483475, new SlotTableHolder(topBar, 1, (byte) 0), composer);
                    Alignment bottomBarLambda = ApkVerifier.composableLambda(-317278571, new SlotTableHolder(bottomBar, 2, (byte) 0), composer);
                    Alignment contentLambda = ApkVerifier.composableLambda(576374494, new ContentWrapper(2, this.content), composer);
                    ScaffoldKt.Scaffold(topBarLambda, this.popup, bottomBarLambda, this.snackbarHost, this.fabPosition, this.floatingActionButton, this.floatingToolbarPosition, this.floatingToolbar, contentLambda, scaffoldState, composer, 100663686);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
