/*
 * Provides a single holder whose two untyped slots, primary and secondary, take different contents
 * depending on the kind chosen at construction, plus static helpers that change views reached
 * through reflective field reads on a target object. The static helpers block and restore
 * long-click listeners, hide and restore a child through a controller, and keep a count label
 * overlaid on a FrameLayout. That overlay's state array lives in a view tag and is repositioned
 * from the tracked views each time it is updated. The instance methods cover emoji EditText
 * wiring, stepping text boundaries while skipping whitespace, an int position table with gap
 * insertion and removal, bottom-sheet window insets, searching children by bound flags, and a
 * suspendable collect. State carried between calls sits in view tags and WeakHashMaps, so each
 * restore path acts only when a matching hide or block call saved something first.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;

// Multi-purpose holder; which members apply depends on the kind given at construction.
public final class ViewAdapterHolder implements FlowOperator2, TextBoundaryIterator, UnitConverter {
   /**
    * Selects what primary and secondary hold; no method checks it, so calling a method meant for
    * another kind fails with a ClassCastException on the first cast.
    */
   public final int kind;
   public Object primary;
   public Object secondary;

   public ViewAdapterHolder(int kind) {
      this.kind = kind;
      // Kinds 5, 8, 11, 13, 16 and 17 get dedicated contents, and kind 16 leaves both slots null;
      // every other kind gets two WeakHashMaps, the layout that setHiddenView (primary) and
      // setViewTagFlag (secondary) expect.
      switch (kind) {
         case 5:
            this.primary = new WeakHashMap();
            this.secondary = Collections.EMPTY_MAP;
            break;
         case 8:
            this.primary = new SparseIntArray();
            this.secondary = new SparseIntArray();
            break;
         case 11:
            this.primary = new IntTracker(0);
            this.secondary = new IntTracker(0);
            break;
         case 13:
            this.primary = new ObjectVector(new LayoutTreeNode[16]);
            break;
         case 16:
            break;
         case 17:
            this.primary = new Logger3(10);
            this.secondary = new IntMap(16);
            break;
         default:
            this.primary = new WeakHashMap();
            this.secondary = new WeakHashMap();
      }
   }

   /**
    * Only secondary is set here and primary stays null, so methods that start from a null primary,
    * such as ensureCapacity, allocate lazily.
    */
   public ViewAdapterHolder(int kind, Object value) {
      this.kind = kind;
      this.secondary = value;
   }

   public ViewAdapterHolder(int kind, Object primary, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   public ViewAdapterHolder(LayoutTreeNode node, StateValue value) {
      this.kind = 9;
      this.primary = node;
      // Kind 9 keeps the wrapped value in secondary; getLazyNode unwraps it again through
      // ValueHolder.getValue.
      this.secondary = ContextUtil.wrapValue(value);
   }

   public ViewAdapterHolder(EditText editText, int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.primary = editText;
            // The watcher is both stored and registered on the EditText, so setEmojiCompatEnabled
            // can later reach the same instance that receives the text changes.
            EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
            this.secondary = watcher;
            editText.addTextChangedListener(watcher);
            // Double-checked initialization: the unlocked check skips synchronization once the
            // shared factory exists, and the check inside the lock keeps two threads from each
            // creating one.
            if (ClassEditableFactory.instance == null) {
               Object lock = ClassEditableFactory.lock;
               synchronized (lock) {
                  if (ClassEditableFactory.instance == null) {
                     ClassEditableFactory factory = new ClassEditableFactory();

                     try {
                        // Passing false loads the class without running its static initializer; if
                        // lookup fails, the factory is still created and published.
                        ClassEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ClassEditableFactory.class.getClassLoader());
                     } catch (Throwable ignored) {
                        // the watcher class is optional
                     }

                     ClassEditableFactory.instance = factory;
                  }
               }
            }

            // Every kind-6 holder installs the same shared factory on its EditText.
            editText.setEditableFactory(ClassEditableFactory.instance);
            break;
         default:
            this.primary = editText;
            // setEmojiCompatEnabled and wrapKeyListener must be called on a holder built by this
            // branch, because they cast secondary to EmojiEditHelper.
            this.secondary = new EmojiEditHelper(editText);
      }
   }

   public ViewAdapterHolder(BoundsCallback callback) {
      this.kind = 18;
      this.primary = callback;
      // Kind 18 keeps one BoundsHelper that findViewInRange and isViewWithinBounds overwrite on
      // every check, so its fields hold only the last comparison.
      BoundsHelper flags = new BoundsHelper();
      flags.flags = 0;
      this.secondary = flags;
   }

   public ViewAdapterHolder(WindowInsetsAnimation.Bounds bounds) {
      this.kind = 20;
      // Kind 20 converts both platform bounds once; toString reports them as lower and upper.
      this.primary = InsetsValues.fromPlatform(bounds.getLowerBound());
      this.secondary = InsetsValues.fromPlatform(bounds.getUpperBound());
   }

   /**
    * Reads a field of target that may hold one object or an array, and for each View in it either
    * installs a blocking long-click listener that consults supplier, or puts back what was saved
    * under tag 1196639056 before the first block.
    */
   public static void applyLongClickBlock(Object target, boolean block, BooleanSupplier supplier) {
      ArrayList items = toList(ReflectUtil.getField(target, NativeBridge.text(1597548416981215086L, 536120945194263749L)));
      int size = items.size();
      int index = 0;

      while (index < size) {
         Object item = items.get(index);
         // The index advances before the type check, so non-View items are skipped without
         // stalling the loop.
         ++index;
         if (item instanceof View) {
            View view = (View)item;
            Object saved = view.getTag(1196639056);
            if (block) {
               // State is saved only when none exists, so a second block call does not record the
               // blocking listener itself as the original.
               if (!(saved instanceof Object[])) {
                  // remember the original listener and long-click state for restoring later
                  Object[] state = new Object[]{ReflectUtil.getField(ReflectUtil.invokeMethod(view, NativeBridge.text(-7497464680730619176L, -9035515783220358198L), new Class[0]), NativeBridge.text(-5721495872774907767L, -4877353946250410002L)), view.isLongClickable()};
                  view.setTag(1196639056, state);
               }

               // A fresh listener is installed on each block call, replacing any earlier blocking
               // listener on the view.
               view.setOnLongClickListener(new LongClickListener(0, supplier));
            } else if (saved instanceof Object[]) {
               Object[] state = (Object[])saved;
               Object listener = state[0];
               View.OnLongClickListener restored;
               // A saved value that is not a listener, such as null when the view had none,
               // restores null and clears the blocking listener.
               if (listener instanceof View.OnLongClickListener) {
                  restored = (View.OnLongClickListener)listener;
               } else {
                  restored = null;
               }

               view.setOnLongClickListener(restored);
               // Setting a non-null listener turns long-click on, so the saved flag is reapplied
               // afterwards; a missing flag counts as false.
               view.setLongClickable(Boolean.TRUE.equals(state[1]));
               // Clearing the tag lets a later block call save fresh state.
               view.setTag(1196639056, null);
            }
         }
      }

   }

   // State slots: label, observer, pre-draw listener, base top, owner reference, tracked views.
   public static Object[] createOverlayState(Object owner, FrameLayout layout, TextView label, int top, View[] views) {
      Object[] state = new Object[6];
      state[0] = label;
      state[1] = layout.getViewTreeObserver();
      state[3] = top;
      state[4] = new WeakReference<Object>(owner);
      state[5] = views;
      // The listener is built last and receives the array itself, so later in-place updates to
      // slots 4 and 5 are seen by it without re-registering.
      state[2] = new OverlayPreDrawListener(layout, state);
      ViewTreeObserver observer = (ViewTreeObserver)state[1];
      // A dead observer leaves the listener unregistered; updateOverlayText notices this through
      // isAlive and rebuilds the state.
      if (observer.isAlive()) {
         observer.addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)state[2]);
      }

      return state;
   }

   /**
    * For a positive perRow the result is itemCount / perRow rounded down, since only full rows are
    * counted: 5 items with 2 per row reset inRow after items 2 and 4, leaving one item over and
    * returning 2. The else-if branch and the final +1 are reached only when perRow is zero or
    * negative.
    */
   public static int countWrappedRows(int itemCount, int perRow) {
      int inRow = 0;
      int rows = 0;

      for (int index = 0; index < itemCount; ++index) {
         if (++inRow == perRow) {
            ++rows;
            inRow = 0;
         } else if (inRow > perRow) {
            ++rows;
            inRow = 1;
         }
      }

      return inRow + 1 > perRow ? rows + 1 : rows;
   }

   /**
    * Both values come from reflective no-arg calls on source; a result of the wrong type is
    * ignored, so target keeps its current color or typeface.
    */
   public static void copyTextStyle(TextView target, View source) {
      Object color = ReflectUtil.invokeMethod(source, NativeBridge.text(-5221596594995703688L, 4441614024206599741L), new Class[0]);
      if (color instanceof Number) {
         target.setTextColor(((Number)color).intValue());
      }

      Object styleSource = ReflectUtil.invokeMethod(source, NativeBridge.text(8521843681901850094L, 3889954849752421253L), new Class[0]);
      // The typeface is read from the first call's result, or from a second call's result when the
      // first returned null.
      Object typeface = ReflectUtil.invokeMethod(styleSource != null ? styleSource : ReflectUtil.invokeMethod(source, NativeBridge.text(-3829237259609128982L, 978346974885179857L), new Class[0]), NativeBridge.text(3793190017636160321L, 6888479258821804479L), new Class[0]);
      if (typeface instanceof Typeface) {
         target.setTypeface((Typeface)typeface);
      }

   }

   /**
    * Returns the non-null VISIBLE view (visibility 0) with the highest alpha, optionally only
    * among direct children of parent; ties keep the earlier view, and since bestAlpha starts at 0,
    * fully transparent views are never chosen and null is returned when none qualifies.
    */
   public static View findMostVisibleView(View[] views, FrameLayout parent) {
      int index = 0;
      int length = views.length;
      float bestAlpha = 0.0F;
      View best = null;

      while (index < length) {
         View view = views[index];
         if (view != null && view.getVisibility() == 0 && (parent == null || view.getParent() == parent)) {
            float alpha = view.getAlpha();
            if (alpha > bestAlpha) {
               bestAlpha = alpha;
               best = view;
            }
         }

         ++index;
      }

      return best;
   }

   public static Object[] getOverlayState(Object value) {
      if (!(value instanceof Object[])) {
         return null;
      } else {
         Object[] state = (Object[])value;
         // A tag that does not match this exact slot layout is rejected rather than cast, so
         // unrelated tag values yield null; the length check guards the indexing.
         if (state.length > 5 && state[0] instanceof TextView && state[1] instanceof ViewTreeObserver && state[2] instanceof ViewTreeObserver.OnPreDrawListener && state[3] instanceof Integer && state[4] instanceof WeakReference && state[5] instanceof View[]) {
            return state;
         } else {
            return null;
         }
      }
   }

   public static boolean getBooleanField(Object target, String name) {
      // Only Boolean.TRUE yields true; a missing field, null or any other value gives false.
      return Boolean.TRUE.equals(ReflectUtil.getField(target, name));
   }

   public static long getLongField(Object target, String name, long fallback) {
      // A value that is not a Number, null included, leaves the fallback.
      Object value = ReflectUtil.getField(target, name);
      long result = fallback;
      if (value instanceof Number) {
         result = ((Number)value).longValue();
      }

      return result;
   }

   public static boolean isSpecialKey(String name) {
      // Compares against two fixed names; setIntField uses this to allow writing a byte field, and
      // a null name throws here.
      return name.equals(NativeBridge.text(-2646398556939984931L, -8563784114487905215L)) || name.equals(NativeBridge.text(7553724520341578088L, -7913893310680995576L));
   }

   // Notifies position-aware nodes (kind bit 0x100) of an idle, attached node, then recurses into its children.
   public static void propagateNodeUpdates(LayoutTreeNode node) {
      // The dispatch runs only when the node is idle, not waiting for measure or layout, not
      // detached and attached; the flag reset and the recursion below run in every case.
      LayoutPhase state = node.layoutDelegate.layoutState;
      LayoutPhase idle = LayoutPhase.Idle;
      int index = 0;
      if (state == idle && !node.isPendingMeasure() && !node.isPendingLayout() && !node.detached && node.isAttached()) {
         ChainNode head = node.nodes.head;
         // The aggregate mask on the head says whether any node in the chain carries bit 0x100, so
         // chains without it are skipped entirely.
         if ((head.aggregateChildKindSet & 0x100) != 0) {
            for (; head != null; head = head.child) {
               if ((head.kindSet & 0x100) != 0) {
                  // Walks delegates depth-first with an explicit stack that is created only once a
                  // delegating node has more than one matching delegate.
                  ChainNode current = head;
                  ObjectVector stack = null;
                  while (current != null) {
                     if (current instanceof PositionAwareNode) {
                        PositionAwareNode aware = (PositionAwareNode)current;
                        aware.onPositioned(NodeUtil.requireCoordinator(aware, 256));
                     } else if ((current.kindSet & 0x100) != 0 && current instanceof DelegatingChainNode) {
                        ChainNode delegate = ((DelegatingChainNode)current).delegate;
                        int matches = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x100) != 0) {
                              // The first match becomes current; on a second match both the first
                              // (still held in current) and the new one are pushed, and current is
                              // cleared so the next node comes from the stack.
                              if (++matches == 1) {
                                 current = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new ObjectVector(new ChainNode[16]);
                                 }

                                 if (current != null) {
                                    stack.add(current);
                                    current = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        // With exactly one match the loop continues straight into that delegate
                        // without popping.
                        if (matches == 1) {
                           continue;
                        }
                     }

                     current = NodeUtil.pop(stack);
                  }
               }

               // Stops walking the chain once no later node carries the bit.
               if ((head.aggregateChildKindSet & 0x100) == 0) {
                  break;
               }
            }
         }
      }

      // Cleared for every node visited, whether or not it was dispatched, and then each child is
      // visited recursively, so recursion depth equals tree depth.
      node.needsPositionDispatch = false;
      ObjectVector children = node.getChildren();
      Object[] items = children.items;
      int size = children.size;
      for (; index < size; ++index) {
         propagateNodeUpdates((LayoutTreeNode)items[index]);
      }
   }

   /**
    * With a state, its pre-draw listener is unregistered first; the label and tags are removed
    * only while the layout's tag 1196640595 still refers to that exact array, so removing a
    * superseded state leaves the newer overlay alone. A null state removes the label
    * unconditionally.
    */
   public static void removeOverlay(FrameLayout layout, Object[] state) {
      if (state != null) {
         ViewTreeObserver observer = (ViewTreeObserver)state[1];
         if (observer.isAlive()) {
            observer.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)state[2]);
         }

         if (layout.getTag(1196640595) != state) {
            return;
         }
      }

      Object tag = layout.getTag(1196640594);
      if (tag instanceof TextView) {
         View label = (TextView)tag;
         // The label is detached only if it is still a child of this layout; the tag is cleared
         // either way.
         if (label.getParent() == layout) {
            layout.removeView(label);
         }

         layout.setTag(1196640594, null);
      }

      layout.setTag(1196640595, null);
   }

   /**
    * Acts only on element 1 of a reflected child array, and only when it is a View and a
    * controller was found. Hiding stores, once, a Boolean from a controller query (or VISIBLE-ness
    * as a fallback) under tag 1196639060 and then calls a controller method with false, false;
    * unhiding passes the stored value back and clears the tag.
    */
   public static void setChildClickState(Object target, boolean hide) {
      Object children = ReflectUtil.getField(target, NativeBridge.text(-67685644194847687L, -2704049179100134906L));
      Object[] childArray;
      if (children instanceof Object[]) {
         childArray = (Object[])children;
      } else {
         childArray = new Object[0];
      }

      Object controller = ReflectUtil.getField(target, NativeBridge.text(-3538544786774248702L, -9209557300196189647L));
      if (1 < childArray.length) {
         Object child = childArray[1];
         if (child instanceof View && controller != null) {
            View view = (View)child;
            Object saved = view.getTag(1196639060);
            Class<Boolean> booleanType = boolean.class;
            if (hide) {
               if (!(saved instanceof Boolean)) {
                  Object state = ReflectUtil.invokeMethod(controller, NativeBridge.text(-7560955356590722625L, -2158242895431587420L), new Class[]{View.class}, view);
                  view.setTag(1196639060, state instanceof Boolean ? state : view.getVisibility() == 0);
               }

               ReflectUtil.invokeMethod(controller, NativeBridge.text(-827701816278068069L, 5304631734685506202L), new Class[]{View.class, booleanType, booleanType}, view, Boolean.FALSE, Boolean.FALSE);
            } else if (saved instanceof Boolean) {
               ReflectUtil.invokeMethod(controller, NativeBridge.text(-827701816278068069L, 5304631734685506202L), new Class[]{View.class, booleanType, booleanType}, view, saved, Boolean.FALSE);
               view.setTag(1196639060, null);
            }
         }
      }

   }

   /**
    * Searches the runtime class and then each superclass for the named field. An int field is
    * written; a byte field is written only for a special key and a value from 0 to 127, so 200 is
    * never written; any other type, or an access failure, ends the search without writing. A null
    * target does nothing.
    */
   public static void setIntField(int value, Object target, String name) {
      if (target != null) {
         for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
               Field field = IntegrityCheck.findField(type, name);
               field.setAccessible(true);
               if (field.getType() == Integer.TYPE) {
                  field.setInt(target, value);
                  break;
               }

               if (field.getType() != Byte.TYPE || !isSpecialKey(name) || value < 0 || value > 127) {
                  break;
               }

               field.setByte(target, (byte)value);
               break;
            } catch (NoSuchFieldException e) {
               // look in the superclass next
            } catch (IllegalAccessException e) {
               break;
            }
         }
      }

   }

   /**
    * Slot 3 holds the label's base top margin, so the label moves only through translationY.
    */
   public static void updateOverlayPosition(FrameLayout layout, Object[] state) {
      View label = (TextView)state[0];
      View[] views = (View[])state[5];
      View anchor = findMostVisibleView(views, layout);
      // With no visible anchor, the label is hidden (GONE, 8) while any tracked view is still a
      // child of the layout; once none is, the whole overlay is removed.
      if (anchor == null) {
         int length = views.length;
         int index = 0;

         while (true) {
            if (index >= length) {
               removeOverlay(layout, state);
               break;
            }

            View view = views[index];
            if (view != null && view.getParent() == layout) {
               if (label.getVisibility() != 8) {
                  label.setVisibility(8);
               }
               break;
            }

            ++index;
         }
      } else {
         // Places the label one pixel below the anchor's bottom edge relative to its base top: an
         // anchor at y 100.4 with height 50 rounds to 150, plus 1 gives 151, and with base top 120
         // the translation is 31.
         float offset = (float)(Math.round(anchor.getY() + (float)anchor.getHeight()) + Math.max(0, 1)) - (float)(Integer)state[3];
         // Skips re-setting the translation when it is already within half a pixel of the target.
         if (Math.abs(label.getTranslationY() - offset) > 0.5F) {
            label.setTranslationY(offset);
         }

         if (label.getVisibility() != 0) {
            label.setVisibility(0);
         }
      }

   }

   /**
    * The count comes from one reflected field, falling back to a second when the first reads as
    * zero; the tracked views come from a third field, which may hold one object or an array.
    */
   public static void updateOverlayText(Object owner, boolean show) {
      long count = ReflectUtil.toLong(0L, ReflectUtil.getField(owner, NativeBridge.text(1955413310506811681L, 8884841216788836515L)));
      if (count == 0L) {
         count = ReflectUtil.toLong(0L, ReflectUtil.getField(owner, NativeBridge.text(982925036499848726L, -4342402507629878563L)));
      }

      ArrayList items = toList(ReflectUtil.getField(owner, NativeBridge.text(-2307157834314947720L, 969604969511764921L)));
      int size = items.size();
      int restoreIndex = 0;

      // restore texts that were replaced earlier
      while (restoreIndex < size) {
         Object item = items.get(restoreIndex);
         ++restoreIndex;
         if (item instanceof View) {
            View view = (View)item;
            Object tag = view.getTag(1196640580);
            if (tag instanceof String[]) {
               String[] texts = (String[])tag;
               Object current = ReflectUtil.invokeMethod(view, NativeBridge.text(-711226836510750932L, -2322361550858664998L), new Class[0]);
               // Puts back the saved original (index 0) only while the view still shows the
               // replacement (index 1), so text changed by anything else is left alone; the tag is
               // dropped in both cases.
               if (texts.length > 1 && current instanceof CharSequence && current.toString().equals(texts[1])) {
                  ReflectUtil.invokeMethod(view, NativeBridge.text(2284976807592388215L, -8452072150130283426L), new Class[]{CharSequence.class}, texts[0]);
               }

               view.setTag(1196640580, null);
            }
         }
      }

      // When the overlay is shown, it is created or refreshed on the FrameLayout holding the
      // anchor; otherwise the overlay is removed from every tracked view's FrameLayout parent.
      if (show && count != 0L) {
         ArrayList<View> viewList = new ArrayList<>();
         int itemCount = items.size();

         for (int index = 0; index < itemCount; ++index) {
            Object item = items.get(index);
            if (item instanceof View) {
               viewList.add((View)item);
            }
         }

         View[] views = viewList.toArray(new View[0]);
         // Prefers the most visible tracked view and otherwise falls back to the first view with a
         // FrameLayout parent, even if that view is invisible.
         View anchor = findMostVisibleView(views, null);
         if (anchor == null) {
            for (View candidate : views) {
               if (candidate.getParent() instanceof FrameLayout) {
                  anchor = candidate;
                  break;
               }
            }
         }

         if (anchor != null && anchor.getParent() instanceof FrameLayout) {
            FrameLayout parent = (FrameLayout)anchor.getParent();
            Object[] state = getOverlayState(parent.getTag(1196640595));
            TextView existing;
            if (state != null) {
               existing = (TextView)state[0];
            } else {
               existing = null;
            }

            TextView label = null;
            // A saved label that is no longer in this parent invalidates the whole state, which is
            // torn down and rebuilt below.
            if (existing != null && existing.getParent() != parent) {
               removeOverlay(parent, state);
               state = null;
            } else {
               label = existing;
            }

            // Tag 1196640594 may still point at an attached label after the state tag was cleared,
            // and that label is reused rather than duplicated.
            Object tag = parent.getTag(1196640594);
            if (label == null && tag instanceof TextView) {
               TextView tagged = (TextView)tag;
               if (tagged.getParent() == parent) {
                  label = tagged;
               }
            }

            if (label == null) {
               // A new label is centered (gravity 17), single-line, 11sp, unpadded, neither
               // clickable nor focusable, important for accessibility, and styled like the anchor;
               // the tag records it for reuse.
               label = new TextView(anchor.getContext());
               label.setGravity(17);
               label.setSingleLine(true);
               label.setIncludeFontPadding(false);
               label.setTextSize(2, 11.0F);
               label.setPadding(0, 0, 0, 0);
               label.setClickable(false);
               label.setFocusable(false);
               label.setImportantForAccessibility(1);
               copyTextStyle(label, anchor);
               parent.setTag(1196640594, label);
            } else {
               copyTextStyle(label, anchor);
            }

            int top;
            // The base top comes from the existing state, or else the attached label's top, or
            // else one pixel below the anchor's rounded bottom.
            if (state == null) {
               if (label.getParent() == parent) {
                  top = label.getTop();
               } else {
                  top = Math.round(anchor.getY() + (float)anchor.getHeight()) + Math.max(0, 1);
               }
            } else {
               top = (Integer)state[3];
            }

            if (label.getParent() != parent) {
               // Full width (-1), wrapping height (-2), gravity 49 at the top; topMargin is set to
               // the base top that updateOverlayPosition subtracts.
               parent.addView(label, new FrameLayout.LayoutParams(-1, -2, 49));
               FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)label.getLayoutParams();
               params.topMargin = top;
               label.setLayoutParams(params);
            }

            // The text is a fixed prefix combined with the count, and it is set only when it
            // differs, so unchanged counts cause no text update.
            String text = StringUtil.appendLabel(new StringBuilder(), NativeBridge.text(773305264470633903L, -6282919709360122220L), count);
            if (!text.contentEquals(label.getText())) {
               label.setText(text);
            }

            if (state == null) {
               state = createOverlayState(owner, parent, label, top, views);
            } else {
               // Updating the existing array in place lets its already registered listener see the
               // new owner and views.
               state[4] = new WeakReference<Object>(owner);
               state[5] = views;
               Object listener = state[2];
               ViewTreeObserver observer = (ViewTreeObserver)state[1];
               // re-register when the observer changed or the listener comes from another class loader
               if (!observer.isAlive() || observer != parent.getViewTreeObserver() || !(listener instanceof ViewTreeObserver.OnPreDrawListener) || listener.getClass().getClassLoader() != ViewAdapterHolder.class.getClassLoader()) {
                  // The stale listener is removed before a new state is made, so two listeners
                  // never move the same label.
                  ViewTreeObserver stale = (ViewTreeObserver)state[1];
                  if (stale.isAlive()) {
                     stale.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)state[2]);
                  }

                  state = createOverlayState(owner, parent, label, top, views);
               }
            }

            // The tag always points at the current array, so the identity check in removeOverlay
            // matches it.
            parent.setTag(1196640595, state);
            updateOverlayPosition(parent, state);
         }
      } else {
         int itemCount = items.size();

         for (int index = 0; index < itemCount; ++index) {
            Object item = items.get(index);
            if (item instanceof View) {
               View view = (View)item;
               if (view.getParent() instanceof FrameLayout) {
                  FrameLayout parent = (FrameLayout)view.getParent();
                  removeOverlay(parent, getOverlayState(parent.getTag(1196640595)));
               }
            }
         }
      }

   }

   /**
    * An Object[] contributes its non-null elements, any other non-null value becomes a one-element
    * list, and null gives an empty list; a primitive array is not an Object[] and is added as a
    * single element.
    */
   public static ArrayList toList(Object value) {
      ArrayList list = new ArrayList();
      if (value instanceof Object[]) {
         Object[] array = (Object[])value;
         int length = array.length;

         for (int index = 0; index < length; ++index) {
            Object item = array[index];
            if (item != null) {
               list.add(item);
            }
         }
      } else if (value != null) {
         list.add(value);
      }

      return list;
   }

   /**
    * Number listeners and null come back unchanged, and an existing KeyListenerWrapper is not
    * wrapped twice; any other listener is returned wrapped.
    */
   public KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         ((ViewAdapterHolder)((EmojiEditHelper)this.secondary).helper).getClass();
         if (listener instanceof KeyListenerWrapper) {
            return listener;
         }

         if (listener != null) {
            KeyListener wrapped = listener;
            if (!(listener instanceof NumberKeyListener)) {
               wrapped = new KeyListenerWrapper(listener);
            }

            return wrapped;
         }
      }

      return listener;
   }

   @Override
   public Object collectInto(ValueCollector collector, SuspendContinuation continuation) {
      ResultBox result = new ResultBox();
      CollectorTask task = new CollectorTask(result, collector, (Sink)this.secondary, 1);
      Object outcome = ((FlowOperator)this.primary).copyWith(task, continuation);
      if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return UnitValue.INSTANCE;
      }
   }

   public StateValue getLazyNode() {
      // Reads back the value that the kind-9 constructor wrapped.
      return (StateValue)((ValueHolder)this.secondary).getValue();
   }

   public void readEmojiAttributes(AttributeSet attrs, int defStyleAttr) {
      Context context = ((EditText)this.primary).getContext();
      // Index 14 of the styleable array is read, and the default stays true when that attribute is
      // absent; recycle runs in finally, so the array is released even if reading throws.
      TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.emojiEditText, defStyleAttr, 0);
      boolean enabled = true;

      try {
         if (array.hasValue(14)) {
            enabled = array.getBoolean(14, true);
         }
      } finally {
         array.recycle();
      }

      this.setEmojiCompatEnabled(enabled);
   }

   public void setEmojiCompatEnabled(boolean enabled) {
      // Reaches the watcher through the helper's inner kind-6 holder, so this holder must come
      // from the EditText constructor's default branch.
      EmojiTextWatcher watcher = (EmojiTextWatcher)((ViewAdapterHolder)((EmojiEditHelper)this.secondary).helper).secondary;
      // Does nothing when the state is unchanged.
      if (watcher.enabled != enabled) {
         // The span watcher is dropped from the manager's init callbacks under the write lock, on
         // both enabling and disabling.
         if (watcher.spanWatcher != null) {
            EmojiManager manager = EmojiManager.get();
            EmojiSpanWatcher callback = watcher.spanWatcher;
            manager.getClass();
            ContextUtil.requireNonNull(callback, "initCallback cannot be null");
            ReentrantReadWriteLock lock = manager.initLock;
            ((ReadWriteLock)lock).writeLock().lock();

            try {
               manager.initCallbacks.remove(callback);
            } finally {
               ((ReadWriteLock)lock).writeLock().unlock();
            }
         }

         watcher.enabled = enabled;
         if (enabled) {
            // Enabling reprocesses the current text immediately using the manager's present load
            // state.
            EmojiTextWatcher.processText(watcher.editText, EmojiManager.get().getLoadState());
         }
      }

   }

   @Override
   public int toDp(int offset) {
      do {
         offset = ((BoundaryIterator)this.secondary).nextBoundary(offset);
         if (offset == -1) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence)this.primary).charAt(offset - 1)));

      return offset;
   }

   public void reset() {
      // Fills every slot with -1 and drops the entry list.
      int[] positions = (int[])this.primary;
      if (positions != null) {
         Arrays.fill(positions, -1);
      }

      this.secondary = null;
   }

   /**
    * Opens count empty slots at start and shifts stored values right; values pushed past the
    * array's length are not kept. For example, [a,b,c,-1,-1] with insertGap(1,2) becomes
    * [a,-1,-1,b,c]. Entries at or after start move up by count; a null table or a start beyond it
    * does nothing.
    */
   public void insertGap(int start, int count) {
      int[] positions = (int[])this.primary;
      if (positions != null && start < positions.length) {
         int end = start + count;
         this.ensureCapacity(end);
         // ensureCapacity may replace the array, so it is read again; writing to the old reference
         // would change a discarded copy.
         positions = (int[])this.primary;
         System.arraycopy(positions, start, positions, end, positions.length - start - count);
         Arrays.fill((int[])this.primary, start, end, -1);
         List entries = (ArrayList)this.secondary;
         if (entries != null) {
            // Positions are updated in place and none are removed here.
            for (int index = entries.size() - 1; index >= 0; --index) {
               OffsetEntry entry = (OffsetEntry)((ArrayList)this.secondary).get(index);
               int position = entry.position;
               if (position >= start) {
                  entry.position = position + count;
               }
            }
         }
      }

   }

   /**
    * Closes count slots at start by shifting later values left and filling the freed tail with -1:
    * [a,b,c,d,e] with removeGap(1,2) becomes [a,d,e,-1,-1]. Entries inside the removed range are
    * dropped and later ones move down by count.
    */
   public void removeGap(int start, int count) {
      int[] positions = (int[])this.primary;
      if (positions != null && start < positions.length) {
         int end = start + count;
         this.ensureCapacity(end);
         positions = (int[])this.primary;
         System.arraycopy(positions, end, positions, start, positions.length - start - count);
         int[] shifted = (int[])this.primary;
         Arrays.fill(shifted, shifted.length - count, shifted.length, -1);
         List entries = (ArrayList)this.secondary;
         if (entries != null) {
            // Iterating backwards keeps the indexes of unvisited entries valid while entries are
            // removed.
            for (int index = entries.size() - 1; index >= 0; --index) {
               OffsetEntry entry = (OffsetEntry)((ArrayList)this.secondary).get(index);
               int position = entry.position;
               if (position >= start) {
                  if (position < end) {
                     ((ArrayList)this.secondary).remove(index);
                  } else {
                     entry.position = position - count;
                  }
               }
            }
         }
      }

   }

   /**
    * Status 0 delivers the typeface through a success runnable; any other status delivers a
    * failure runnable carrying that status; both run on the executor in secondary, not on the
    * caller's thread.
    */
   public void onFontResult(FontResult result) {
      CallbackExecutor executor = (CallbackExecutor)this.secondary;
      FontCallback callback = (FontCallback)this.primary;
      int status = result.status;
      if (status == 0) {
         Typeface typeface = result.typeface;
         executor.execute(new CallbackRunnable(1, callback, typeface, false));
         return;
      }

      executor.execute(new FailureRunnable(callback, status));
   }

   @Override
   public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
      InsetsConfig config = (InsetsConfig)this.primary;
      InsetPadding initial = (InsetPadding)this.secondary;
      int start = initial.start;
      int end = initial.end;
      int bottom = initial.bottom;
      WindowInsetsImpl impl = insets.impl;
      InsetsValues systemInsets = impl.getInsets(519);
      InsetsValues gestureInsets = impl.getInsets(32);
      BottomSheetBehavior behavior = (BottomSheetBehavior)config.behavior;
      int top = systemInsets.top;
      int right = systemInsets.right;
      int left = systemInsets.left;
      behavior.insetTop = top;
      boolean rtl;
      if (view.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      int paddingBottom = view.getPaddingBottom();
      int paddingLeft = view.getPaddingLeft();
      int paddingRight = view.getPaddingRight();
      boolean padBottom = behavior.paddingBottomSystemWindowInsets;
      if (padBottom) {
         // Bottom padding is the recorded bottom plus the system window bottom, and that inset is
         // also stored on the behavior.
         paddingBottom = bottom + (behavior.insetBottom = impl.getSystemWindowInsets().bottom);
      }

      int newLeft = behavior.paddingLeftSystemWindowInsets ? (rtl ? end : start) + left : paddingLeft;
      int newRight = behavior.paddingRightSystemWindowInsets ? (!rtl ? end : start) + right : paddingRight;
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      boolean marginChanged = false;
      if (behavior.marginLeftSystemWindowInsets && params.leftMargin != left) {
         params.leftMargin = left;
         marginChanged = true;
      }

      if (behavior.marginRightSystemWindowInsets && params.rightMargin != right) {
         params.rightMargin = right;
         marginChanged = true;
      }

      if (behavior.marginTopSystemWindowInsets && params.topMargin != systemInsets.top) {
         params.topMargin = systemInsets.top;
         marginChanged = true;
      }

      // setLayoutParams is called only when a margin actually changed, which avoids needless
      // layout requests.
      if (marginChanged) {
         view.setLayoutParams(params);
      }

      view.setPadding(newLeft, view.getPaddingTop(), newRight, paddingBottom);
      boolean applyGesture = config.applyGestureInsets;
      if (applyGesture) {
         behavior.gestureInsetBottom = gestureInsets.bottom;
      }

      // The peek height is recomputed only when bottom padding or gesture insets were applied.
      if (!padBottom && !applyGesture) {
         return insets;
      }

      behavior.updatePeekHeight();
      return insets;
   }

   @Override
   public int toEm(int offset) {
      do {
         offset = ((BoundaryIterator)this.secondary).previousBoundary(offset);
         if (offset == -1 || offset == 0) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence)this.primary).charAt(offset - 1)));

      return offset;
   }

   @Override
   public int toPx(int offset) {
      do {
         offset = ((BoundaryIterator)this.secondary).previousBoundary(offset);
         if (offset == -1) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence)this.primary).charAt(offset)));

      return offset;
   }

   @Override
   public int toSp(int offset) {
      CharSequence text = (CharSequence)this.primary;

      do {
         offset = ((BoundaryIterator)this.secondary).nextBoundary(offset);
         if (offset == -1 || offset == text.length()) {
            return -1;
         }
      } while (Character.isWhitespace(text.charAt(offset)));

      return offset;
   }

   /**
    * A null table becomes max(index, 10) + 1 slots of -1; otherwise the length doubles until it
    * exceeds index, so length 10 with index 25 grows to 20 and then 40, and the new slots are
    * filled with -1.
    */
   public void ensureCapacity(int index) {
      int[] current = (int[])this.primary;
      if (current == null) {
         current = new int[Math.max(index, 10) + 1];
         this.primary = current;
         Arrays.fill(current, -1);
      } else if (index >= current.length) {
         int length;
         for (length = current.length; length <= index; length *= 2) {
         }

         int[] grown = new int[length];
         System.arraycopy(current, 0, grown, 0, current.length);
         this.primary = grown;
         Arrays.fill(grown, current.length, grown.length, -1);
      }

   }

   /**
    * Scans children from `from` toward `to`, with `to` excluded and the direction taken from their
    * order. A child matching preferredFlags is returned at once; otherwise the last child matching
    * acceptableFlags is returned, or null. A flag value of 0 disables that check.
    */
   public View findViewInRange(int from, int to, int preferredFlags, int acceptableFlags) {
      BoundsHelper flags = (BoundsHelper)this.secondary;
      BoundsCallback callback = (BoundsCallback)this.primary;
      int parentStart = callback.getParentStart();
      int parentEnd = callback.getParentEnd();
      int step;
      if (to > from) {
         step = 1;
      } else {
         step = -1;
      }

      View acceptable = null;

      while (from != to) {
         View child;
         switch (callback.orientation) {
            case 0:
               child = callback.host.getChildAt(from);
               break;
            default:
               child = callback.host.getChildAt(from);
               break;
         }

         int childStart = callback.getChildStart(child);
         int childEnd = callback.getChildEnd(child);
         flags.parentStart = parentStart;
         flags.parentEnd = parentEnd;
         flags.childStart = childStart;
         flags.childEnd = childEnd;
         if (preferredFlags != 0) {
            flags.flags = preferredFlags;
            if (flags.matches()) {
               return child;
            }
         }

         if (acceptableFlags != 0) {
            flags.flags = acceptableFlags;
            if (flags.matches()) {
               acceptable = child;
            }
         }

         from += step;
      }

      return acceptable;
   }

   /**
    * Uses the matcher's last match; the matcher throws if no match has succeeded.
    */
   public IndexRange currentMatchRange() {
      Matcher matcher = (Matcher)this.primary;
      return RangeUtil.range(matcher.start(), matcher.end());
   }

   /**
    * Applies to kind 8, whose primary slot holds the first SparseIntArray.
    */
   public void clearSparseArray() {
      ((SparseIntArray)this.primary).clear();
   }

   /**
    * Checks one view against the parent bounds using the fixed flag set 24579, overwriting the
    * shared helper's fields.
    */
   public boolean isViewWithinBounds(View view) {
      BoundsHelper flags = (BoundsHelper)this.secondary;
      BoundsCallback callback = (BoundsCallback)this.primary;
      int parentStart = callback.getParentStart();
      int parentEnd = callback.getParentEnd();
      int childStart = callback.getChildStart(view);
      int childEnd = callback.getChildEnd(view);
      flags.parentStart = parentStart;
      flags.parentEnd = parentEnd;
      flags.childStart = childStart;
      flags.childEnd = childEnd;
      flags.flags = 24579;
      return flags.matches();
   }

   public AutofillId createAutofillId(long virtualId) {
      // Creates a virtual ID under the autofill ID of the view held in secondary, through the
      // session held in primary.
      return ((ContentCaptureSession)this.primary).newAutofillId(((View)this.secondary).getAutofillId(), virtualId);
   }

   /**
    * The child index is read by reflection and defaults to -1 when missing, so only an index
    * inside the reflected container's child count reaches setHiddenView.
    */
   public void setChildVisibility(Object target, boolean hide) {
      int position = ReflectUtil.toInt(-1, ReflectUtil.getField(target, NativeBridge.text(4860928011457389752L, -6653640067525925471L)));
      Object container = ReflectUtil.getField(ReflectUtil.getField(target, NativeBridge.text(-9108432204034181669L, 7384544407902773967L)), NativeBridge.text(-4182302615990414518L, 6545582357882534182L));
      if (container instanceof ViewGroup && position >= 0) {
         ViewGroup group = (ViewGroup)container;
         if (position < group.getChildCount()) {
            View child = group.getChildAt(position);
            this.setHiddenView(child, hide);
         }
      }

   }

   public void setViewTagFlag(Object target, boolean flag) {
      if (target instanceof View) {
         View view = (View)target;
         // Views record the flag in tag 1196639043 and other objects in the secondary weak map; in
         // both cases the first value written is kept and later calls do not replace it.
         if (!(view.getTag(1196639043) instanceof Boolean)) {
            view.setTag(1196639043, flag);
         }
      } else {
         ((WeakHashMap)this.secondary).putIfAbsent(target, flag);
      }

   }

   public void setHiddenView(Object target, boolean hide) {
      WeakHashMap saved = (WeakHashMap)this.primary;
      if (target instanceof View) {
         View view = (View)target;
         if (hide) {
            // A view that is already GONE is neither recorded nor changed, so unhiding will not
            // make it visible; putIfAbsent keeps the earliest recorded visibility across repeated
            // hides.
            if (view.getVisibility() != 8) {
               saved.putIfAbsent(view, view.getVisibility());
               view.setVisibility(8);
            }
         } else if (saved.containsKey(view)) {
            view.setVisibility((Integer)saved.remove(view));
         }
      }

   }

   @Override
   public String toString() {
      switch (this.kind) {
         // Kind 14 prints the nine matrix values and then the matrix itself; a null matrix prints
         // only the brackets and null.
         case 14: {
            MatrixState matrix = (MatrixState)this.primary;
            String text = "[ ";
            if (matrix != null) {
               for (int index = 0; index < 9; ++index) {
                  text = StringUtil.builderOf(text).append(((MatrixState)this.primary).values[index]).append(" ").toString();
               }
            }

            return text + "] " + (MatrixState)this.primary;
         }
         case 20:
            return "Bounds{lower=" + (InsetsValues)this.primary + " upper=" + (InsetsValues)this.secondary + "}";
         // Kinds other than 14 and 20 use Object's default text.
         default:
            return super.toString();
      }
   }
}
