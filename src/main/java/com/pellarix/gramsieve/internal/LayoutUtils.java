/*
 * Collects independent static helpers: it parses and verifies a signing-certificate lineage from a
 * little-endian buffer, pulls bytes out of objects or builds objects from bytes through
 * reflection, and runs several composable functions that follow the composer's restart-group,
 * dirty-bit and remembered-value protocol. Other helpers pack two ints or floats into one long,
 * keep an IntList as a max-heap, compute RecyclerView scroll metrics, find grapheme boundaries
 * with emoji support, and measure weighted rows. Most methods stand alone, with a few links:
 * clampRange builds its result through packRange, positionTooltipPopup packs its pivot with
 * packFloatPair, hasAnyMatchingEntry gates on isPositiveInRange, and insertSortedInt and
 * removeFirstInt share one heap layout. The shared mutable state is the static
 * CacheTextMeasure.cached and GlobalDefaults.registry with GlobalDefaults.nextOrder.
 */
package com.pellarix.gramsieve.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

/**
 * Has only static members and, being abstract, cannot be instantiated directly.
 */
public abstract class LayoutUtils {
   /**
    * Returns null for a null or empty buffer; otherwise returns one SignerEntry per lineage node,
    * in buffer order, or throws. Each node after the first must carry a valid signature by the
    * previous node's certificate. Parsing errors become IOException, and verification or decoding
    * errors become SecurityException.
    */
   public static ArrayList parseSigningLineage(ByteBuffer buffer) throws IOException {
      ArrayList result = new ArrayList<>();
      X509CertificateWrapper previous = null;
      if (buffer != null && buffer.hasRemaining()) {
         char[] hexDigits = ByteBufferUtil.HEX_DIGITS;
         if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            CertificateFactory factory;
            int index;
            try {
               // One factory decodes every node's certificate; index counts nodes from 1 so that
               // error messages can name the failing certificate.
               factory = CertificateFactory.getInstance("X.509");
               index = 0;
            } catch (CertificateException e) {
               throw new IllegalStateException("Failed to obtain X.509 CertificateFactory", e);
            }
            try {
               // The first int is the format version; only 1 is accepted.
               if (buffer.getInt() != 1) {
                  throw new IllegalArgumentException("Encoded SigningCertificateLineage has a version different than any of which we are aware");
               }
               HashSet seen = new HashSet<>();
               int previousAlgorithmId = 0;
               // Each pass consumes one length-prefixed node, so a truncated trailing node raises
               // BufferUnderflowException, which is reported as an IOException.
               while (buffer.hasRemaining()) {
                  index++;
                  ByteBuffer node = ByteBufferUtil.readLengthPrefixed(buffer);
                  // A node holds, in order: length-prefixed signed data, an int of flags, an int
                  // algorithm id and the signature bytes.
                  ByteBuffer signedData = ByteBufferUtil.readLengthPrefixed(node);
                  int flags = node.getInt();
                  int algorithmId = node.getInt();
                  // The verification algorithm comes from the previous node's id, because the
                  // previous node's key signed this one; for the first node the id is 0 and the
                  // lookup result goes unused, since previous is still null.
                  SigningAlgorithm algorithm = SigningAlgorithm.findById(previousAlgorithmId);
                  byte[] signature = ByteBufferUtil.readBytes(node);
                  if (previous != null) {
                     // each node is signed by the key of the certificate before it
                     AlgorithmSpec spec = algorithm.params;
                     String jcaName = (String) spec.first;
                     AlgorithmParameterSpec parameters = (AlgorithmParameterSpec) spec.second;
                     PublicKey publicKey = previous.delegate.getPublicKey();
                     Signature verifier = Signature.getInstance(jcaName);
                     verifier.initVerify(publicKey);
                     if (parameters != null) {
                        verifier.setParameter(parameters);
                     }
                     verifier.update(signedData);
                     if (!verifier.verify(signature)) {
                        throw new SecurityException("Unable to verify signature of certificate #" + index
                              + " using " + jcaName + " when verifying SourceStampCertificateLineage object");
                     }
                  }
                  ((Buffer) signedData).rewind();
                  // Signed data holds the length-prefixed encoded certificate followed by the
                  // algorithm id that the signer recorded.
                  byte[] encodedCertificate = ByteBufferUtil.readBytes(signedData);
                  int signedAlgorithmId = signedData.getInt();
                  // The id inside the signed data must equal the id the previous node declared;
                  // the first node has no predecessor and is exempt.
                  if (previous != null && previousAlgorithmId != signedAlgorithmId) {
                     throw new SecurityException("Signing algorithm ID mismatch for certificate #" + index
                           + " when verifying SourceStampCertificateLineage object");
                  }
                  X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(encodedCertificate));
                  previous = new X509CertificateWrapper(certificate, encodedCertificate);
                  // Duplicate detection goes through HashSet, so it depends on
                  // X509CertificateWrapper's equals and hashCode.
                  if (seen.contains(previous)) {
                     throw new SecurityException("Encountered duplicate entries in SigningCertificateLineage at certificate #"
                           + index + ".  All signing certificates should be unique");
                  }
                  seen.add(previous);
                  // Stores the id from the signed data and the node's own id separately, because
                  // the next node's signature is checked against the latter.
                  result.add(new SignerEntry(previous, SigningAlgorithm.findById(signedAlgorithmId), SigningAlgorithm.findById(algorithmId), signature, flags));
                  previousAlgorithmId = algorithmId;
               }
               return result;
            } catch (ApkVerifyException | BufferUnderflowException e) {
               throw new IOException("Failed to parse SourceStampCertificateLineage object", e);
            } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | SignatureException e) {
               throw new SecurityException(StringUtil.concat("Failed to verify signature over signed data for certificate #",
                     index, " when parsing SourceStampCertificateLineage object"), e);
            } catch (CertificateException e) {
               throw new SecurityException(StringUtil.concat("Failed to decode certificate #", index,
                     " when parsing SourceStampCertificateLineage object"), e);
            }
         }
         // This is reached only for a non-little-endian buffer; if the call returns, the method
         // falls through and returns null.
         ErrorUtil.illegalArgument("ByteBuffer byte order must be little endian");
      }
      return null;
   }

   /**
    * Returns null for a null target, a target without a class loader, an empty or non-array
    * result, or any Throwable; otherwise it returns a copy of the bytes produced by a helper
    * instance.
    */
   public static byte[] extractEncodedBytes(Object target) {
      if (target == null) {
         return null;
      }
      // When the named field holds a non-null object, that inner object is used in place of the
      // target from here on.
      Object inner = ReflectUtil2.getField(target, NativeBridge.text(2543296287582626473L, -5845352244686318765L));
      if (inner != null) {
         target = inner;
      }
      Object closable = null;
      byte[] bytes;
      try {
         ClassLoader loader = target.getClass().getClassLoader();
         // A null loader means the class came from the bootstrap loader, where the helper class
         // cannot be looked up.
         if (loader == null) {
            return null;
         }
         // The helper class is resolved through the target's own loader and built with its no-arg
         // constructor; the target then receives it through a method call, and a second method
         // reads the value back.
         closable = ReflectUtil.loadMapped(loader, NativeBridge.text(4335184520361165593L, -4342858849156564186L))
               .getConstructor((Class<?>[]) null).newInstance((Object[]) null);
         ReflectUtil2.invokeMethod(target, NativeBridge.text(-8740406195276995362L, -8352260500139806753L), null, closable);
         Object value = ReflectUtil2.invokeMethod(closable, NativeBridge.text(8623268900579756578L, -7912335081307746202L), new Class[0]);
         // An empty array is treated like no result; clone gives the caller an array that later
         // use of the helper cannot change.
         if (!(value instanceof byte[]) || ((byte[]) value).length == 0) {
            bytes = null;
         } else {
            bytes = ((byte[]) value).clone();
         }
      } catch (Throwable e) {
         // The helper's closing method runs on the failure path too, but only once construction
         // has succeeded.
         if (closable != null) {
            ReflectUtil2.invokeMethod(closable, NativeBridge.text(-3234344648640055261L, -5785495345711557627L), new Class[0]);
         }
         return null;
      }
      // The success path calls the same closing method before returning.
      if (closable != null) {
         ReflectUtil2.invokeMethod(closable, NativeBridge.text(-3234344648640055261L, -5785495345711557627L), new Class[0]);
      }
      return bytes;
   }

   /**
    * From API 35 on, only the window call is made. Below that, the
    * View.SYSTEM_UI_FLAG_LAYOUT_STABLE bit (0x100) is cleared when decor fits and set otherwise,
    * and the window is then told the same.
    */
   public static void setDecorFitsWindow(Window window, boolean decorFits) {
      if (Build.VERSION.SDK_INT >= 35) {
         window.setDecorFitsSystemWindows(decorFits);
         return;
      }
      View decorView = window.getDecorView();
      int systemUiVisibility = decorView.getSystemUiVisibility();
      // For example, visibility 0x704 becomes 0x604 when decorFits is true, and stays 0x704 when
      // it is false.
      decorView.setSystemUiVisibility(decorFits ? systemUiVisibility & ~0x100 : systemUiVisibility | 0x100);
      window.setDecorFitsSystemWindows(decorFits);
   }

   /**
    * The slot index is base plus offset, where base is valueCount minus the objectCount of the
    * last node. For example, valueCount 10, objectCount 3 and offset 1 write index 8. The sequence
    * must hold at least one node.
    */
   public static final void setSlotValue(OpSequence sequence, int offset, Object value) {
      sequence.values[sequence.valueCount - sequence.nodes[sequence.size - 1].objectCount + offset] = value;
   }

   /**
    * Computes the same base once and writes both values relative to it, so the two offsets address
    * slots of the same top node.
    */
   public static final void setTwoSlotValues(OpSequence sequence, int firstOffset, Object firstValue, int secondOffset, Object secondValue) {
      int base = sequence.valueCount - sequence.nodes[sequence.size - 1].objectCount;
      Object[] values = sequence.values;
      values[firstOffset + base] = firstValue;
      values[base + secondOffset] = secondValue;
   }

   /**
    * Reads the theme colour local for each field and unwraps each ColorValue to its packed long;
    * scrim is the one field taken through a getter rather than a state value.
    */
   public static ColorSet resolveColorScheme(Composer composer) {
      ThemeLocal local = ThemeHolder.LOCAL_COLORS;
      long background = ((ColorValue) ((ColorScheme) composer.consume(local)).background.getValue()).value;
      long onBackground = ((ColorValue) ((ColorScheme) composer.consume(local)).onBackground.getValue()).value;
      long surface = ((ColorValue) ((ColorScheme) composer.consume(local)).surface.getValue()).value;
      long outline = ((ColorValue) ((ColorScheme) composer.consume(local)).outline.getValue()).value;
      long scrim = ((ColorScheme) composer.consume(local)).getScrim();
      long onSurface = ((ColorValue) ((ColorScheme) composer.consume(local)).onSurface.getValue()).value;
      long primary = ((ColorValue) ((ColorScheme) composer.consume(local)).primary.getValue()).value;
      long secondary = ((ColorValue) ((ColorScheme) composer.consume(local)).secondary.getValue()).value;
      return new ColorSet(background, onBackground, surface, outline, scrim, onSurface, primary, secondary);
   }

   // Pops every copy of the current top of the max-heap and returns that value.
   public static final int removeFirstInt(IntList list) {
      int initialSize = list.size;
      // Requires a non-empty list; first is the heap maximum, and it is the value returned.
      int first = list.get(0);
      // Each pass removes one copy of the maximum, so repeated copies all go before the loop stops
      // at a smaller root or an empty list.
      while (list.size != 0 && list.get(0) == first) {
         int last = list.size;
         if (last == 0) {
            throw new NoSuchElementException("IntList is empty.");
         }
         int[] content = list.content;
         last--;
         // The last element fills the root slot and the last slot is then dropped, which keeps the
         // array contiguous before the sift-down.
         list.set(0, content[last]);
         list.removeAt(list.size - 1);
         int size = list.size;
         // Only indices below size/2 have children; with size 5, indices 0 and 1 are checked.
         int half = size >>> 1;
         int index = 0;
         while (index < half) {
            int value = list.get(index);
            // Children of index i sit at 2i+1 and 2i+2; index 1 has children 3 and 4.
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = list.get(left);
            if (right < size) {
               int rightValue = list.get(right);
               // The larger child is the one compared, and ties go to the left child; when the
               // larger right child is not above the value, sifting stops.
               if (rightValue > leftValue) {
                  if (rightValue > value) {
                     list.set(index, rightValue);
                     list.set(right, value);
                     index = right;
                     continue;
                  }
                  break;
               }
            }
            // This branch covers a missing right child or a left child at least as large as the
            // right one; it swaps only when the left child is strictly greater.
            if (leftValue <= value) {
               break;
            }
            list.set(index, leftValue);
            list.set(left, value);
            index = left;
         }
      }
      return first;
   }

   /**
    * Rewinds the brush's path, keeps EVEN_ODD if it was already set and uses WINDING otherwise,
    * then replays the ops. It tracks the current point and the subpath start so that one-axis
    * lines can supply the missing coordinate and a close can reset the pen.
    */
   public static final void buildPath(List list, ShaderBrush brush) {
      Path source = brush.path;
      Path path = brush.path;
      Path.FillType fillType = source.getFillType();
      Path.FillType evenOdd = Path.FillType.EVEN_ODD;
      boolean isEvenOdd = fillType == evenOdd;
      path.rewind();
      path.setFillType(isEvenOdd ? evenOdd : Path.FillType.WINDING);
      if (!list.isEmpty()) {
         PathOp first = (PathOp) list.get(0);
      }
      int size = list.size();
      float startX = 0.0F;
      float currentX = 0.0F;
      float startY = 0.0F;
      float currentY = 0.0F;
      for (int index = 0; index < size; index++) {
         PathOp op = (PathOp) list.get(index);
         // After close, the pen returns to the start of the subpath, which later horizontal or
         // vertical ops build on.
         if (op instanceof CloseOp) {
            path.close();
            currentX = startX;
            currentY = startY;
         } else if (op instanceof MoveOp) {
            MoveOp move = (MoveOp) op;
            startX = move.x;
            currentY = move.y;
            path.moveTo(startX, currentY);
            startY = currentY;
            currentX = startX;
         } else if (op instanceof LineOp) {
            LineOp line = (LineOp) op;
            currentY = line.y;
            currentX = line.x;
            path.lineTo(currentX, currentY);
         } else if (op instanceof HorizontalOp) {
            currentX = ((HorizontalOp) op).x;
            path.lineTo(currentX, currentY);
         } else if (op instanceof VerticalOp) {
            currentY = ((VerticalOp) op).y;
            path.lineTo(currentX, currentY);
         } else if (op instanceof CurveOp) {
            CurveOp curve = (CurveOp) op;
            path.cubicTo(curve.x1, curve.y1, curve.x2, curve.y2, curve.x3, curve.y3);
            currentX = curve.x3;
            currentY = curve.y3;
         }
      }
   }

   /**
    * Accepts 0, 1000, 2000 or extraMode, but any negative mode is rejected even when it equals
    * extraMode; for example, mode -1 with extraMode -1 gives false.
    */
   public static boolean isSupportedMode(int mode, int extraMode) {
      return mode >= 0 && (mode == 0 || mode == 1000 || mode == 2000 || mode == extraMode);
   }

   // Converts the value, read as unsigned, to a double.
   public static final double toUnitDouble(long value) {
      // Splitting off the low 11 bits keeps the high part non-negative and exact in a double. For
      // example, 4097 gives 2·2048 + 1 = 4097.0, and -1 gives (2^53−1)·2048 + 2047, which rounds
      // to 1.8446744073709552E19.
      return (value >>> 11) * 2048.0 + (value & 0x7ffL);
   }

   /**
    * Composable that remembers a StateHolder for key and source, links it to the parent holder
    * read from LocalsHolder.LOCAL, registers a disposer, and provides the holder to content. The
    * restart group lets the composer skip or re-run it.
    */
   public static final void observeAndUpdate(Object key, int index, ValueSource source, ComposeLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-2079116560);
      int dirty;
      // Each parameter gets three bits in dirty, shifted by 3 per parameter: 4 when it changed and
      // 2 when it did not. Bits the caller already set for a parameter are kept without asking the
      // composer.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(key) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(source) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(content) ? 2048 : 1024;
      }
      // The masked value equals 1170 (2|16|128|1024) only when every parameter reports unchanged
      // and bit 0 is clear, and only in that case may the body be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // A new holder replaces the old one when key or source changes, or when nothing has been
         // remembered yet.
         boolean invalid = composer.changed(key) | composer.changed(source);
         Object remembered = composer.rememberedValue();
         Stopwatch empty = StopwatchHolder.EMPTY;
         if (invalid || remembered == empty) {
            remembered = new StateHolder(key, source);
            composer.updateRememberedValue(remembered);
         }
         StateHolder holder = (StateHolder) remembered;
         // index is written on every pass, so a changed index updates the holder without
         // recreating it.
         holder.index = index;
         MutableState parentState = holder.parentState;
         ThemeWrapper local = LocalsHolder.LOCAL;
         StateHolder parent = (StateHolder) composer.consume(local);
         SnapshotRef snapshot = FontApplier.getCurrentSnapshot();
         ConfigConsumer readObserver;
         if (snapshot != null) {
            readObserver = snapshot.getReadObserver();
         } else {
            readObserver = null;
         }
         // The current snapshot and its read observer are saved before the parent swap and handed
         // back in the finally block, so they are restored even if the swap throws.
         SnapshotRef previous = FontApplier.reuseOrCopySnapshot(snapshot);
         try {
            // The parent is compared by identity. When the holder is pinned, the old parent handle
            // is released and the new parent is pinned, so the pin follows the parent.
            if (parent != (StateHolder) parentState.getValue()) {
               parentState.setValue(parent);
               if (holder.pinCount > 0) {
                  StateHolder handle = holder.parentHandle;
                  if (handle != null) {
                     handle.release();
                  }
                  if (parent != null) {
                     parent.pin();
                  }
                  holder.parentHandle = parent;
               }
            }
         } finally {
            FontApplier.applyRecordedState(snapshot, previous, readObserver);
         }
         boolean holderChanged = composer.changed(holder);
         Object disposer = composer.rememberedValue();
         if (holderChanged || disposer == empty) {
            // The disposer is rebuilt whenever the holder instance changes, so it always captures
            // the current holder.
            disposer = new CaptureFunction(19, holder);
            composer.updateRememberedValue(disposer);
         }
         EmojiManagerHelper.rememberKeyed(holder, (ConfigConsumer) disposer, composer);
         // Provides the holder as the local's value to content; the shift moves bits 10 to 12 of
         // dirty down to bits 4 to 6, and 8 is added.
         ContentHolder2.render(local.provides(holder), content, composer, dirty >> 6 & 0x70 | 8);
      } else {
         composer.skipToGroupEnd();
      }
      // The restart scope stores a RenderAction with the original arguments so that recomposition
      // can call this again.
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RenderAction(key, index, source, content, changed);
      }
   }

   /**
    * Composable that shows a tooltip popup next to an anchor while visible is true. It remembers
    * the anchor bounds, container and popup sizes, and offset; computes a safe area and margins;
    * derives a scale pivot; emits a positioning layout node; records the popup in
    * GlobalDefaults.registry; and hooks back navigation to onDismiss.
    */
   public static final void positionTooltipPopup(MutableValue visible, Modifier2 modifier, Pool2 style, Side side, boolean focusable,
         float gap, ZeroArgAction onDismiss, float maxWidth, ComposeLambda content, Composer composer, int changed) {
      // Calling getClass on visible only makes a null argument fail at once.
      visible.getClass();
      composer.startRestartGroup(-1697909299);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(visible) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Some bit groups are set here without asking the composer, so those arguments never count
      // as changed on their own.
      int dirty1 = dirty | 0x30;
      if ((changed & 0x180) == 0) {
         dirty1 = dirty | 0xb0;
      }
      int dirty2 = 0x36000 | ((changed & 0xc00) == 0 ? dirty1 | (composer.changed(side.ordinal()) ? 2048 : 1024) : dirty1);
      if ((0x180000 & changed) == 0) {
         dirty2 |= composer.changedInstance(onDismiss) ? 1048576 : 524288;
      }
      int dirty3 = ((0xc00000 & changed) == 0 ? dirty2 | (composer.changed((Object) null) ? 8388608 : 4194304) : dirty2) | 0x6000000;
      if ((0x30000000 & changed) == 0) {
         dirty3 |= composer.changedInstance(content) ? 536870912 : 268435456;
      }
      RecomposeScope scope;
      PopupAdapter adapter;
      Pool2 styleUsed;
      Modifier2 modifierUsed;
      // The masked value equals 306783378 only when each slot reports its unchanged bit and bit 0
      // is clear, and only then is the body skipped.
      if (composer.shouldExecute(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
         composer.startDefaults();
         NoopModifier noop = NoopModifier.INSTANCE;
         int dirtyNoDefaults;
         // When bit 0 of changed is set and defaults are still valid, the passed modifier and
         // style are kept. Otherwise the defaults apply: DEFAULT_STYLE, a no-op modifier, gap 11,
         // maxWidth 200 and focusable true.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            dirtyNoDefaults = dirty3 & ~0x380;
            modifierUsed = modifier;
            styleUsed = style;
         } else {
            styleUsed = ContextScopeHelper.DEFAULT_STYLE;
            dirtyNoDefaults = dirty3 & ~0x380;
            modifierUsed = noop;
            gap = 11.0F;
            maxWidth = 200.0F;
            focusable = true;
         }
         composer.endDefaults();
         // When hidden, the group ends early and nothing further is composed or registered; the
         // scope gets an adapter flagged 0 so it can re-run later.
         if (!(Boolean) visible.getValue()) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               adapter = new PopupAdapter(visible, modifierUsed, styleUsed, side, focusable, gap, onDismiss, maxWidth, content, changed, 0);
               scope.block = adapter;
               return;
            }
            return;
         }
         // The updated-state wrappers let remembered lambdas read the newest onDismiss and content
         // without being recreated.
         MutableValue latestOnDismiss = ContextUtil.rememberUpdatedState(onDismiss, composer);
         MutableValue latestContent = ContextUtil.rememberUpdatedState(content, composer);
         Object remembered = composer.rememberedValue();
         Stopwatch empty = StopwatchHolder.EMPTY;
         if (remembered == empty) {
            remembered = ContextUtil.mutableStateOf(new LongOffset(0L));
            composer.updateRememberedValue(remembered);
         }
         MutableValue popupOffset = (MutableValue) remembered;
         ScrollContainer density = (ScrollContainer) composer.consume(LocalHolder.LOCAL_DENSITY);
         TextDirection direction = (TextDirection) composer.consume(LocalHolder.LOCAL_LAYOUT_DIRECTION);
         // windowSize follows the current size on every pass, but containerSize is seeded from it
         // only when nothing has been remembered yet.
         Observable windowSize = ContextUtil.rememberUpdatedState(FontApplier.currentWindowSize(composer), composer);
         Object rememberedSize = composer.rememberedValue();
         if (rememberedSize == empty) {
            // Width goes in the high 32 bits and height in the low 32 bits; a 1080 by 2400 window
            // packs to 1080<<32 | 2400.
            long packed = (long) ((IntSize) windowSize.getValue()).width << 32 | ((IntSize) windowSize.getValue()).height & 0xffffffffL;
            rememberedSize = ContextUtil.mutableStateOf(new UnitOffset(packed));
            composer.updateRememberedValue(rememberedSize);
         }
         MutableValue containerSize = (MutableValue) rememberedSize;
         Object rememberedAnchor = composer.rememberedValue();
         if (rememberedAnchor == empty) {
            rememberedAnchor = ContextUtil.mutableStateOf(Rect2.EMPTY);
            composer.updateRememberedValue(rememberedAnchor);
         }
         MutableValue anchorBounds = (MutableValue) rememberedAnchor;
         composer.startReplaceableGroup(396771406);
         WeakHashMap insetsInstances = InsetsHost.instances;
         // The safe area runs from the left cutout inset and the status-bar top to the container
         // width minus the right cutout, and to the container height minus the navigation-bar and
         // IME bottoms.
         int safeLeft = density.roundToPx(density.toDp(Logger3.current(composer).cutout.getInsets().left));
         int safeTop = density.roundToPx(ClassLoaderProbe.asPaddingValues(Logger3.current(composer).statusBars, composer).getTop());
         // For example, a container width of 1080 with a 40 px right cutout gives a right edge of
         // 1040.
         int safeRight = (int) (((UnitOffset) containerSize.getValue()).packed >> 32)
               - density.roundToPx(density.toDp(Logger3.current(composer).cutout.getInsets().right));
         int safeBottom = (int) (((UnitOffset) containerSize.getValue()).packed & 0xffffffffL)
               - density.roundToPx(ClassLoaderProbe.asPaddingValues(Logger3.current(composer).navigationBars, composer).getBottom())
               - density.roundToPx(ClassLoaderProbe.asPaddingValues(Logger3.current(composer).ime, composer).getBottom());
         Rect2 safeArea = new Rect2(safeLeft, safeTop, safeRight, safeBottom);
         composer.end(false);
         Object rememberedPopupSize = composer.rememberedValue();
         if (rememberedPopupSize == empty) {
            rememberedPopupSize = ContextUtil.mutableStateOf(new UnitOffset(0L));
            composer.updateRememberedValue(rememberedPopupSize);
         }
         MutableValue popupSize = (MutableValue) rememberedPopupSize;
         // The margins are fixed at 8 above and below with none at the sides, so style is only
         // null-checked. Density and direction still invalidate the result, because pixel rounding
         // and start or end placement depend on them.
         boolean marginInvalid = composer.changed(styleUsed) | composer.changed(density) | composer.changed(direction.ordinal());
         Object rememberedMargin = composer.rememberedValue();
         if (marginInvalid || rememberedMargin == empty) {
            styleUsed.getClass();
            MarginRect margins = new MarginRect(0.0F, 8.0F, 0.0F, 8.0F);
            // Start and end are resolved through the layout direction, so in right-to-left layouts
            // they map to the opposite sides.
            int marginStart = density.roundToPx(margins.startFor(direction));
            int marginTop = density.roundToPx(margins.top);
            int marginEnd = density.roundToPx(margins.endFor(direction));
            int marginBottom = density.roundToPx(margins.bottom);
            rememberedMargin = new Rect2(marginStart, marginTop, marginEnd, marginBottom);
            composer.updateRememberedValue(rememberedMargin);
         }
         Rect2 margin = (Rect2) rememberedMargin;
         Rect2 anchor = (Rect2) anchorBounds.getValue();
         long sizePacked = ((UnitOffset) containerSize.getValue()).packed;
         // The pivot is recomputed when side's changed bit is set or when the anchor, margin,
         // container size or density changes.
         boolean pivotInvalid = (dirtyNoDefaults & 0x1c00) == 2048
               | (composer.changed(anchor) | composer.changed(margin) | composer.changed(sizePacked) | composer.changed(density));
         Object rememberedPivot = composer.rememberedValue();
         if (pivotInvalid || rememberedPivot == empty) {
            Side[] rightSides = new Side[3];
            Side topRight = Side.TopRight;
            Side bottomRight = Side.BottomRight;
            rightSides[0] = Side.Right;
            rightSides[1] = topRight;
            rightSides[2] = bottomRight;
            // Right-side placements put the pivot 64 dp in from the anchor's right edge, less the
            // margin; all other sides put it 64 dp in from the left edge, plus the margin.
            int pivotX = CompareUtil.listOf(rightSides).contains(side)
                  ? ((Rect2) anchorBounds.getValue()).right - margin.right - density.roundToPx(64.0F)
                  : ((Rect2) anchorBounds.getValue()).left + margin.left + density.roundToPx(64.0F);
            int anchorTop = ((Rect2) anchorBounds.getValue()).top;
            // The y pivot sits 56 dp above the anchor's centre; with top 400, height 100 and 56 dp
            // at 112 px, it is 50 + 400 − 112 = 338.
            int pivotY = ((Rect2) anchorBounds.getValue()).height() / 2 + anchorTop - density.roundToPx(56.0F);
            // The pivot is stored as a fraction of the container. NaN, as from 0/0 before any size
            // is known, and negative values become 0, while values above 1 pass through; pivotX
            // 250 in width 1000 gives 0.25.
            float fractionX = (float) pivotX / (int) (((UnitOffset) containerSize.getValue()).packed >> 32);
            float fractionY = (float) pivotY / (int) (((UnitOffset) containerSize.getValue()).packed & 0xffffffffL);
            long pivot = packFloatPair(Float.isNaN(fractionX) || fractionX < 0.0F ? 0.0F : fractionX,
                  !Float.isNaN(fractionY) && !(fractionY < 0.0F) ? fractionY : 0.0F);
            OffsetHolder holder = new OffsetHolder(pivot);
            composer.updateRememberedValue(holder);
            rememberedPivot = holder;
         }
         long pivotPacked = ((OffsetHolder) rememberedPivot).packed;
         boolean sizeChanged = composer.changed(windowSize);
         Object rememberedPosition = composer.rememberedValue();
         if (sizeChanged || rememberedPosition == empty) {
            // The positioning callback is rebuilt only when the window-size state object changes;
            // it receives the anchor and container states themselves, not their values.
            rememberedPosition = new PositionLambda((Object) windowSize, (Object) anchorBounds, (Object) containerSize, 0);
            composer.updateRememberedValue(rememberedPosition);
         }
         // The node carries only the onGloballyPositioned callback and a default measure policy;
         // the popup itself is drawn through the registry entry.
         Modifier2 layoutModifier = androidx.compose.ui.layout.a.onGloballyPositioned(noop, (ConfigConsumer) rememberedPosition);
         Object rememberedPolicy = composer.rememberedValue();
         if (rememberedPolicy == empty) {
            rememberedPolicy = SizePolicy.DEFAULT;
            composer.updateRememberedValue(rememberedPolicy);
         }
         MeasurePolicy policy = (MeasurePolicy) rememberedPolicy;
         int keyHash = composer.compoundKeyHash;
         Modifier2 materialized = SharedHelpers.materialize(composer, layoutModifier);
         CompositionLocalMap localMap = composer.currentCompositionLocalMap();
         UiNodeDefaults.INSTANCE.getClass();
         NodeFactory constructor = ComposeUtil.CONSTRUCTOR;
         composer.startReusableNode();
         // A node is created when inserting and reused otherwise; the key hash is written only
         // when inserting or when it differs from the remembered one.
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         ComposerSetters.set(composer, ComposeUtil.SET_MEASURE_POLICY, policy);
         ComposerSetters.set(composer, ComposeUtil.SET_LOCAL_MAP, localMap);
         ComposerSetters.set(composer, ComposeUtil.SET_MODIFIER, materialized);
         NodeSetter setKeyHash = ComposeUtil.SET_KEY_HASH;
         if (composer.inserting || !CompareUtil.areEqual(composer.rememberedValue(), keyHash)) {
            StringUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         composer.end(true);
         Pool2 defaultStyle = GlobalDefaults.STYLE;
         boolean pivotChanged = composer.changed(pivotPacked);
         Object rememberedPivotProvider = composer.rememberedValue();
         if (pivotChanged || rememberedPivotProvider == empty) {
            // The provider captures the packed pivot by value, so it is recreated whenever the
            // pivot changes.
            rememberedPivotProvider = (ZeroArgAction) () -> new OffsetHolder(pivotPacked);
            composer.updateRememberedValue(rememberedPivotProvider);
         }
         ZeroArgAction pivotProvider = (ZeroArgAction) rememberedPivotProvider;
         // The popup body captures every geometry state, so it can position itself from anchor,
         // container and popup sizes during its own layout.
         ComposeLambda popupContent = ComposeLambdaFactory.rememberLambda(-241517711, new BoxComposable(density, (Element) modifierUsed, latestOnDismiss, maxWidth,
               safeArea, margin, styleUsed, direction, side, gap, containerSize, popupSize, anchorBounds, popupOffset, latestContent), composer);
         pivotProvider.getClass();
         if ((Boolean) visible.getValue()) {
            // an entry keeps its order while it stays registered
            float order;
            if (!(Boolean) visible.getValue()) {
               order = GlobalDefaults.nextOrder;
               GlobalDefaults.nextOrder = 1.0F + order;
            } else {
               // The registry is keyed by the visible state object, so a popup that stays
               // registered keeps the order it was first given.
               PopupEntry entry = (PopupEntry) GlobalDefaults.registry.get(visible);
               if (entry != null) {
                  order = entry.order;
               } else {
                  order = GlobalDefaults.nextOrder;
                  GlobalDefaults.nextOrder = 1.0F + order;
               }
            }
            Cache registry = GlobalDefaults.registry;
            ColorUtils2 wrapper = new ColorUtils2(popupContent, 0);
            ComposeLambda wrappedContent = new ComposeLambda(789757345, true, wrapper);
            // The put replaces any earlier entry for this key with the newest focusable flag,
            // pivot provider and wrapped content.
            registry.put(visible, new PopupEntry(focusable, pivotProvider, order, wrappedContent));
         }
         boolean isVisible = (Boolean) visible.getValue();
         boolean dismissChanged = composer.changed(latestOnDismiss);
         Object rememberedBack = composer.rememberedValue();
         if (dismissChanged || rememberedBack == empty) {
            rememberedBack = new DpHolder(1, latestOnDismiss);
            composer.updateRememberedValue(rememberedBack);
         }
         // Back handling is active only while visible; its action is the remembered DpHolder built
         // around latestOnDismiss.
         FontApplier.registerBackHandler(isVisible, (ZeroArgAction) rememberedBack, composer, 0);
      } else {
         // When the body is skipped, the passed modifier and style are reused for the restart
         // scope.
         composer.skipToGroupEnd();
         modifierUsed = modifier;
         styleUsed = style;
      }
      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      // The same adapter is stored as in the early-return case, but flagged 1.
      adapter = new PopupAdapter(visible, modifierUsed, styleUsed, side, focusable, gap, onDismiss, maxWidth, content, changed, 1);
      scope.block = adapter;
   }

   /**
    * Composable that attaches a remembered InsertCallback to a no-op modifier and lays out a
    * remembered ColorUtils3 built around the newest content. It skips when bits 0 and 1 of changed
    * show no change.
    */
   public static final void insertIntoSlot(ComposeLambda content, Composer composer, int changed) {
      composer.startRestartGroup(-1805279304);
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         InsertCallback callback = InsertCallback.remember(composer);
         MutableValue latestContent = ContextUtil.rememberUpdatedState(content, composer);
         Modifier2 modifier = InsertCallback.attach(NoopModifier.INSTANCE, callback, true);
         boolean contentChanged = composer.changed(latestContent);
         Object remembered = composer.rememberedValue();
         // The layout lambda is rebuilt only when the updated-state wrapper itself changes; new
         // content reaches it through that wrapper.
         if (contentChanged || remembered == StopwatchHolder.EMPTY) {
            remembered = new ColorUtils3(0, latestContent);
            composer.updateRememberedValue(remembered);
         }
         EmojiManagerHelper.layout(modifier, (BinaryFunction) remembered, composer, 0, 0);
      } else {
         composer.skipToGroupEnd();
      }
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ComposeLambdaAdapter2(content, changed);
      }
   }

   /**
    * start goes in the high 32 bits and end in the low 32 bits; (3, 7) packs to 3<<32 | 7.
    * Negative input is reported through LogSink.illegalArgument before packing.
    */
   public static final long packRange(int start, int end) {
      if (start < 0 || end < 0) {
         LogSink.illegalArgument("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
      }
      long packed = end & 0xffffffffL | (long) start << 32;
      int defaultRange = TextRange.DEFAULT;
      return packed;
   }

   /**
    * Stores first's raw float bits high and second's low, so NaN bit patterns survive; (1.0f,
    * 2.0f) packs to 0x3F800000_40000000.
    */
   public static final long packFloatPair(float first, float second) {
      long high = Float.floatToRawIntBits(first);
      long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
      int defaultOffset = OffsetHolder.DEFAULT;
      return packed;
   }

   /**
    * Gives the same packing as packFloatPair, without the OffsetHolder access.
    */
   public static final long packFloatsRaw(float first, float second) {
      long high = Float.floatToRawIntBits(first);
      return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
   }

   // Pushes the value onto the max-heap unless it is already at either end.
   public static final void insertSortedInt(IntList list, int value) {
      if (list.size != 0 && (list.get(0) == value || list.get(list.size - 1) == value)) {
         return;
      }
      // Sift-up fills a hole: parents smaller than value move down into it, and value is written
      // once at the final slot.
      int index = list.size;
      list.add(value);
      int parent;
      for (; index > 0; index = parent) {
         // The parent of index i is (i+1)/2 − 1, so index 4 has parent 1 and index 2 has parent 0.
         parent = (index + 1 >>> 1) - 1;
         int parentValue = list.get(parent);
         if (value <= parentValue) {
            break;
         }
         list.set(index, parentValue);
      }
      list.set(index, value);
   }

   /**
    * The remainder modulo 100000 must be at least 10000; 123456 passes with 23456, while 105000
    * fails with 5000.
    */
   public static boolean isPositiveInRange(int value, int count) {
      return value >= 0 && value % 100000 >= 10000 && count > 0;
   }

   /**
    * Clamps start into [0, max] and the end to at most max, treating a negative end as 0. The
    * original long is returned when neither part changes; with max 5, the range (2, 9) becomes (2,
    * 5).
    */
   public static final long clampRange(int max, long range) {
      int defaultRange = TextRange.DEFAULT;
      int start = (int) (range >> 32);
      int end = 0;
      int clampedStart;
      if (start < 0) {
         clampedStart = 0;
      } else {
         clampedStart = start;
      }
      if (clampedStart > max) {
         clampedStart = max;
      }
      int rawEnd = (int) (0xffffffffL & range);
      if (rawEnd >= 0) {
         end = rawEnd;
      }
      if (end <= max) {
         // From here on, max holds the clamped end.
         max = end;
      }
      if (clampedStart == start && max == rawEnd) {
         return range;
      }
      return packRange(clampedStart, max);
   }

   /**
    * Returns 0 when there are no children, no items or no endpoint views. Otherwise the non-smooth
    * result counts adapter positions inclusively, so positions 3 and 7 give 5; the smooth result
    * is the pixel span between the endpoints, capped at the total space.
    */
   public static int computeVisibleSpan(androidx.recyclerview.widget.RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, LinearLayoutLike layout, boolean smooth) {
      if (layout.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
         if (!smooth) {
            return Math.abs(LinearLayoutLike.getPosition(startChild) - LinearLayoutLike.getPosition(endChild)) + 1;
         }
         int extent = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild);
         return Math.min(helper.getTotalSpace(), extent);
      }
      return 0;
   }

   /**
    * itemsBefore counts items above the visible range, from the end when reversed; with 50 items
    * and a last visible position of 40, reverse gives 9.
    */
   public static int computeScrollOffset(androidx.recyclerview.widget.RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, LinearLayoutLike layout, boolean smooth, boolean reverse) {
      if (layout.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
         int min = Math.min(LinearLayoutLike.getPosition(startChild), LinearLayoutLike.getPosition(endChild));
         int max = Math.max(LinearLayoutLike.getPosition(startChild), LinearLayoutLike.getPosition(endChild));
         int itemsBefore;
         if (reverse) {
            itemsBefore = Math.max(0, state.getItemCount() - max - 1);
         } else {
            itemsBefore = Math.max(0, min);
         }
         if (!smooth) {
            return itemsBefore;
         }
         // The smooth offset is itemsBefore times the average pixel size per visible item, plus
         // how far the first child has scrolled past the padding. For example, 10 items, 300 px
         // over 3 items, padding 0 and a first child at −40 give 1000 + 40 = 1040.
         return Math.round(itemsBefore
               * ((float) Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))
                     / (Math.abs(LinearLayoutLike.getPosition(startChild) - LinearLayoutLike.getPosition(endChild)) + 1))
               + (helper.getStartAfterPadding() - helper.getDecoratedStart(startChild)));
      }
      return 0;
   }

   /**
    * The smooth extent estimates the whole list from the average visible item size; 300 px over 3
    * items with 50 items gives 5000. The non-smooth extent is simply the item count.
    */
   public static int computeScrollExtent(androidx.recyclerview.widget.RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, LinearLayoutLike layout, boolean smooth) {
      if (layout.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
         if (!smooth) {
            return state.getItemCount();
         }
         return (int) ((float) (helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))
               / (Math.abs(LinearLayoutLike.getPosition(startChild) - LinearLayoutLike.getPosition(endChild)) + 1) * state.getItemCount());
      }
      return 0;
   }

   /**
    * Returns null for a null loader or empty bytes. Otherwise it builds a helper from the bytes
    * through a class found in the given loader, reads an int from it with a true flag (0 if that
    * fails), and passes helper, int and flag to a static method of a second class. The helper's
    * closing method runs in finally; reflective or runtime failures give null.
    */
   public static Object instantiateFromBytes(ClassLoader loader, byte[] bytes) {
      Object instance = null;
      if (loader != null && bytes != null && bytes.length != 0) {
         try {
            instance = ReflectUtil.loadMapped(loader, NativeBridge.text(4335184520361165593L, -4342858849156564186L))
                  .getConstructor(byte[].class).newInstance(new Object[]{bytes});
            String methodName = NativeBridge.text(5824156344682842197L, -6376824966852965361L);
            Class[] parameterTypes = {boolean.class};
            Object[] arguments = {Boolean.TRUE};
            Boolean flag = Boolean.TRUE;
            int value = ReflectUtil2.asInt(0, ReflectUtil2.invokeMethod(instance, methodName, parameterTypes, arguments));
            return ReflectUtil2.invokeStatic(ReflectUtil.loadMapped(loader, NativeBridge.text(-3984958071793749410L, -7910717169358674888L)),
                  NativeBridge.text(2297442876138188200L, 1474412383068865003L), null, instance, value, flag);
         } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
         } finally {
            if (instance != null) {
               ReflectUtil2.invokeMethod(instance, NativeBridge.text(-3234344648640055261L, -5785495345711557627L), new Class[0]);
            }
         }
      }
      return null;
   }

   /**
    * Uses the emoji manager only when it is configured and its load state is 1, and falls back to
    * BreakIterator when there is no emoji answer.
    */
   public static final int nextGraphemeBoundary(String text, int offset) {
      boolean configured = EmojiManager.isConfigured();
      Integer boundary = null;
      EmojiManager emoji;
      if (!configured || (emoji = EmojiManager.get()).getLoadState() != 1) {
         emoji = null;
      }
      if (emoji != null) {
         if (emoji.getLoadState() != 1) {
            ErrorUtil.illegalState("Not initialized yet");
            return 0;
         }
         ContextUtil.requireNotNull(text, "charSequence cannot be null");
         BinaryFunctionHolder processor = emoji.processorHolder.processor;
         processor.getClass();
         int spanEnd;
         resolve: {
            // An offset outside the text gives −1 here, which sends the call to the BreakIterator
            // fallback.
            if (offset >= 0 && offset < text.length()) {
               if ((Object) text instanceof Spanned) {
                  Spanned spanned = (Spanned) (Object) text;
                  EmojiSpan[] spans = spanned.getSpans(offset, offset + 1, EmojiSpan.class);
                  if (spans.length > 0) {
                     spanEnd = spanned.getSpanEnd(spans[0]);
                     break resolve;
                  }
               }
               // The processor scans only 16 chars on each side of offset; offset 5 in a 40-char
               // text scans 0 to 21.
               spanEnd = ((QueryResult) processor.process(text, Math.max(0, offset - 16), Math.min(text.length(), offset + 16), Integer.MAX_VALUE, true,
                     new QueryResult(offset))).end;
            } else {
               spanEnd = -1;
            }
         }
         if (spanEnd != -1) {
            boundary = spanEnd;
         }
      }
      if (boundary != null) {
         return boundary;
      }
      // following returns BreakIterator.DONE (−1) when there is no boundary after offset.
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      characterInstance.setText(text);
      return characterInstance.following(offset);
   }

   public static final int previousGraphemeBoundary(String text, int offset) {
      boolean configured = EmojiManager.isConfigured();
      Integer boundary = null;
      EmojiManager emoji;
      if (!configured || (emoji = EmojiManager.get()).getLoadState() != 1) {
         emoji = null;
      }
      if (emoji != null) {
         // Looks up the char before offset, clamped to 0, so that an emoji ending at offset is
         // stepped over as a whole.
         int start = emoji.getEmojiStart(text, Math.max(0, offset - 1));
         if (start != -1) {
            boundary = start;
         }
      }
      if (boundary != null) {
         return boundary;
      }
      BreakIterator characterInstance = BreakIterator.getCharacterInstance();
      characterInstance.setText(text);
      // preceding returns BreakIterator.DONE when no boundary lies before offset.
      return characterInstance.preceding(offset);
   }

   /**
    * Two-level cache: current is reused first, then the static cached instance. A match needs the
    * same direction, resolved style, density value and resolver instance; otherwise a new measure
    * is built and stored as the static cache.
    */
   public static CacheTextMeasure getOrCreateTextMeasure(CacheTextMeasure current, TextDirection direction, TextRangeHolder style, ScrollContainer density, TextUnit resolver) {
      if (current != null && direction == current.direction && ComposerSetters.resolveDefaults(style, direction).equals(current.style)
            && density.getDensity() == current.density.density && resolver == current.resolver) {
         return current;
      }
      CacheTextMeasure cached = CacheTextMeasure.cached;
      if (cached != null && direction == cached.direction && ComposerSetters.resolveDefaults(style, direction).equals(cached.style)
            && density.getDensity() == cached.density.density && resolver == cached.resolver) {
         return cached;
      }
      TextRangeHolder resolvedStyle = ComposerSetters.resolveDefaults(style, direction);
      float densityValue = density.getDensity();
      float fontScale = density.getFontScale();
      DensityImpl densityImpl = new DensityImpl(densityValue, fontScale);
      return CacheTextMeasure.cached = new CacheTextMeasure(direction, resolvedStyle, densityImpl, resolver);
   }

   /**
    * Halves both floats packed in the long; a 100 by 40 size becomes 50 by 20.
    */
   public static final long halveSize(long size) {
      float width = Float.intBitsToFloat((int) (size >> 32)) / 2.0F;
      float height = Float.intBitsToFloat((int) (size & 0xffffffffL)) / 2.0F;
      long widthBits = Float.floatToRawIntBits(width);
      return Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
   }

   /**
    * A resolved attribute that points at a resource yields that resource's colour, and otherwise
    * its raw data; an unresolved attribute yields defaultColor.
    */
   public static int resolveThemeColor(Context context, int attribute, int defaultColor) {
      TypedValue value = UiHelpers.resolveAttribute(context, attribute);
      Integer color;
      if (value != null) {
         int resourceId = value.resourceId;
         color = resourceId != 0 ? context.getColor(resourceId) : value.data;
      } else {
         color = null;
      }
      if (color != null) {
         return color;
      }
      return defaultColor;
   }

   /**
    * Like resolveThemeColor, but there is no default; the view's canonical class name is passed
    * along to the resolver.
    */
   public static int resolveViewThemeColor(View view, int attribute) {
      Context context = view.getContext();
      TypedValue value = UiHelpers.resolveAttributeOrThrow(view.getContext(), attribute, view.getClass().getCanonicalName());
      int resourceId = value.resourceId;
      if (resourceId != 0) {
         return context.getColor(resourceId);
      }
      return value.data;
   }

   /**
    * An empty list returns at once; otherwise only the first element is null-checked before
    * ExceptionHelper.raise runs.
    */
   public static void dispatchFirstItem(List list) {
      Iterator iterator = list.iterator();
      if (!iterator.hasNext()) {
         return;
      }
      iterator.next().getClass();
      ExceptionHelper.raise();
   }

   /**
    * True only when isPositiveInRange holds and at least one non-null, non-empty entry is
    * contained in list.
    */
   public static boolean hasAnyMatchingEntry(int value, int count, String[] entries, ArrayList list) {
      if (isPositiveInRange(value, count) && entries != null && list != null) {
         for (String entry : entries) {
            if (entry != null && !entry.isEmpty() && list.contains(entry)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Asks the node's owner to measure again.
    */
   public static final void invalidateLayout(LayoutModifierNode node) {
      ContextScopeHelper.requireNode(node).invalidateMeasurement();
   }

   /**
    * Asks the node's owner to redraw.
    */
   public static final void invalidateDrawing(DrawModifierNode node) {
      ContextScopeHelper.requireNode(node).invalidateDraw();
   }

   /**
    * Scales the colour's alpha and rounds it, then composites the result over background; an
    * opaque colour at 0.5 gets alpha 128 (127.5 rounds up).
    */
   public static int applyAlphaToColor(float alpha, int background, int color) {
      return ColorUtils.compositeOver(ColorUtils.withAlpha(color, Math.round(Color.alpha(color) * alpha)), background);
   }

   /**
    * Row-style measurement: children without weight are measured first against the space left,
    * then the remaining main-axis space is shared among weighted children by weight. Finally
    * mainSize is set to at least mainAxisMin, positions are arranged, and a result is built.
    * Placeables that are already non-null are reused and not measured again.
    */
   public static MeasureResult measureWeightedChildren(HorizontalPolicy scope, int mainAxisMin, int crossAxisMin, int mainAxisMax, int crossAxisMax,
         int spacing, LayoutScope layoutScope, List measurables, Placeable2[] placeables, int count) {
      long spacingLong = spacing;
      int[] mainSizes = new int[count];
      int crossSize = 0;
      int weightedCount = 0;
      int fixedSpace = 0;
      int lastSpacing = 0;
      float totalWeight = 0.0F;
      // first pass measures the children without weight
      for (int index = 0; index < count; index++) {
         Measurable measurable = (Measurable) measurables.get(index);
         float weight = ValueUtil.toFloat(ValueUtil.weightOf(measurable));
         if (weight > 0.0F) {
            totalWeight += weight;
            weightedCount++;
         } else {
            // remaining is the main-axis space still free before this child; an unbounded max
            // stays unbounded instead of being reduced.
            int remaining = mainAxisMax - fixedSpace;
            Placeable2 placeable = placeables[index];
            if (placeable == null) {
               int maxSize;
               if (mainAxisMax == Integer.MAX_VALUE) {
                  maxSize = Integer.MAX_VALUE;
               } else {
                  maxSize = remaining < 0 ? 0 : remaining;
               }
               placeable = measurable.measure(scope.createConstraints(0, maxSize, crossAxisMax, false));
            }
            int mainSize = scope.mainAxisSize(placeable);
            int childCross = scope.crossAxisSize(placeable);
            mainSizes[index] = mainSize;
            int left = remaining - mainSize;
            if (left < 0) {
               left = 0;
            }
            // The spacing after each fixed child is capped by the space left, and the last spacing
            // is remembered so it can be removed when no weighted child follows.
            lastSpacing = Math.min(spacing, left);
            fixedSpace += mainSize + lastSpacing;
            crossSize = Math.max(crossSize, childCross);
            placeables[index] = placeable;
         }
      }
      int weightedSpace;
      if (weightedCount == 0) {
         fixedSpace -= lastSpacing;
         weightedSpace = 0;
      } else {
         // second pass shares the rest of the space among the weighted children
         long totalSpacing = (weightedCount - 1) * spacingLong;
         // Weighted children share what is left of max, or of min when max is unbounded, after
         // fixed sizes and the gaps between weighted children; the result is never below 0.
         long remainder = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
         if (remainder < 0L) {
            remainder = 0L;
         }
         float spacePerWeight = remainder / totalWeight;
         for (int index = 0; index < count; index++) {
            // Subtracting each rounded share leaves the rounding remainder; for 10 px over weights
            // 1, 1, 1, the shares round to 3 each and 1 px is left.
            remainder -= (long) Math.round(ValueUtil.toFloat(ValueUtil.weightOf((Measurable) measurables.get(index))) * spacePerWeight);
         }
         int weightedMain = 0;
         for (int index = 0; index < count; index++) {
            if (placeables[index] == null) {
               Measurable measurable = (Measurable) measurables.get(index);
               WeightInfo info = ValueUtil.weightOf(measurable);
               float weight = ValueUtil.toFloat(info);
               if (!(weight > 0.0F)) {
                  OiHelper.illegalState("All weights <= 0 should have placeables");
               }
               // Leftover pixels are handed out one per child in order, so the first weighted
               // child gets 4 and the others 3 in that example.
               int extra = Long.signum(remainder);
               remainder -= (long) extra;
               int size = Math.max(0, Math.round(weight * spacePerWeight) + extra);
               Placeable2 placeable = measurable.measure(scope.createConstraints(
                     (info != null ? info.fill : true) && size != Integer.MAX_VALUE ? size : 0, size, crossAxisMax, true));
               int mainSize = scope.mainAxisSize(placeable);
               int childCross = scope.crossAxisSize(placeable);
               mainSizes[index] = mainSize;
               weightedMain += mainSize;
               crossSize = Math.max(crossSize, childCross);
               placeables[index] = placeable;
            }
         }
         // The weighted total, gaps included, is clamped to between 0 and the space the fixed
         // children leave.
         weightedSpace = (int) (weightedMain + totalSpacing);
         int available = mainAxisMax - fixedSpace;
         if (weightedSpace < 0) {
            weightedSpace = 0;
         }
         if (weightedSpace > available) {
            weightedSpace = available;
         }
      }
      int total = weightedSpace + fixedSpace;
      // A negative total becomes 0, and the result is never smaller than mainAxisMin.
      int mainSize = Math.max(total < 0 ? 0 : total, mainAxisMin);
      int crossResult = Math.max(crossSize, Math.max(crossAxisMin, 0));
      int[] positions = new int[count];
      scope.arrange(mainSize, layoutScope, mainSizes, positions);
      return scope.buildResult(placeables, layoutScope, positions, mainSize, crossResult);
   }

   /**
    * When enabled, reports the cursor index to callback and, if target is its owner's focused
    * element, sends the cursor rectangle in root coordinates. A cursor at the text end uses the
    * previous char's rect, and empty text uses a 1-wide rect whose height is the low 32 bits of
    * the minimum size.
    */
   public static void drawCursorHighlight(TextLayoutState state, TextRangeHolder2 params, CursorRectHolder layout, Transform transform,
         ZeroArgAction2 target, boolean enabled, ChatRef callback) {
      if (enabled) {
         int cursor = TextRange.maxOf(state.selection);
         callback.accept(cursor);
         ClipRect rect;
         if (cursor < layout.input.text.value.length()) {
            rect = layout.getCursorRect(cursor);
         } else if (cursor != 0) {
            cursor--;
            rect = layout.getCursorRect(cursor);
         } else {
            long size = TextLayoutHelper.computeMinSize(params.style, params.density, params.fontFamilyResolver);
            rect = new ClipRect(0.0F, 0.0F, 1.0F, (int) (size & 0xffffffffL));
         }
         float top = rect.top;
         float left = rect.left;
         // Only the top-left corner is moved to root space; width and height keep their local
         // values, so the root rect has the same size.
         long rootPosition = transform.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
         float x = Float.intBitsToFloat((int) (rootPosition >> 32));
         float y = Float.intBitsToFloat((int) (rootPosition & 0xffffffffL));
         long xBits = Float.floatToRawIntBits(x);
         long position = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
         float width = rect.right - left;
         float height = rect.bottom - top;
         ClipRect rootRect = ContextUtil.rectOf(position, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
         if (CompareUtil.areEqual((ZeroArgAction2) target.owner.focused.get(), target)) {
            target.listener.onFocusedRectChanged(rootRect);
         }
      }
   }
}
