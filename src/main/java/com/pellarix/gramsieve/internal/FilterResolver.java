package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.DialogMessage;
import com.pellarix.gramsieve.protection.NativeBridge;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static helpers that read message, dialog and peer objects only through ReflectUtil. Each numeric
 * read passes its fallback value first, and several checks below rely on which fallback is chosen.
 */
public abstract class FilterResolver {
    public static final Pattern STRIP_PATTERN = Pattern.compile(NativeBridge.text(6826008745960142196L, 2269182823601056860L));
    public static final Pattern COLLAPSE_PATTERN = Pattern.compile(NativeBridge.text(-6495045772245378273L, 7097632224111952122L));

    /**
     * Two objects share a key only when both are non-null, the id read from the first is nonzero,
     * and both that id and the int field are equal. A zero id never matches, not even another
     * zero.
     */
    public static boolean isSameKey(Object a, Object b) {
        if (a != null) {
            if (b != null) {
                long aKeyId = ReflectUtil.toLong(0L, ReflectUtil.callMethod(a, NativeBridge.text(-5344171678677294974L, 430652818312890026L), new Class[0]));
                if (aKeyId != 0) {
                    long bKeyId = ReflectUtil.toLong(0L, ReflectUtil.callMethod(b, NativeBridge.text(-5344171678677294974L, 430652818312890026L), new Class[0]));
                    if (aKeyId == bKeyId && ReflectUtil.toInt(0, ReflectUtil.getField(a, NativeBridge.text(-7961444959971379230L, 2096772477252438036L)))
                            == ReflectUtil.toInt(0, ReflectUtil.getField(b, NativeBridge.text(-7961444959971379230L, 2096772477252438036L)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false when the field is not a List, including when it is null. Otherwise it scans
     * the list in order and stops at the first element for which isSameItem holds.
     */
    public static boolean containsMatchingItem(Object a, Object b) {
        Object object = ReflectUtil.getField(a, NativeBridge.text(-7238681602627453165L, 4768726863403378984L));
        if (!(object instanceof List)) {
            return false;
        }
        Iterator iterator = ((List) object).iterator();

        while (iterator.hasNext()) {
            Object readOnlyView = iterator.next();
            if (isSameItem(readOnlyView, b)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The identity check runs before any reflective call. Distinct objects must have an equal,
     * nonzero item value and also pass isSameKey, so two objects whose item value is 0 never
     * match.
     */
    public static boolean isSameItem(Object a, Object b) {
        if (a != null) {
            if (b != null) {
                if (a == b) {
                    return true;
                }
                long aItem = ReflectUtil.toLong(0L, ReflectUtil.callMethod(a, NativeBridge.text(-1351314956740518595L, -2033179876416716843L), new Class[0]));
                if (aItem != 0) {
                    long bItem = ReflectUtil.toLong(0L, ReflectUtil.callMethod(b, NativeBridge.text(-1351314956740518595L, -2033179876416716843L), new Class[0]));
                    if (aItem == bItem && isSameKey(a, b)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The sign of the key chooses the slot: a negative key reads from the second slot, zero or
     * positive from the first. For example, -5 reads via firstNonBlankText(null, object).
     */
    public static String selectText(long key, Object object) {
        return key < 0
                ? firstNonBlankText(null, object)
                : firstNonBlankText(object, null);
    }

    /**
     * Candidates are tried in a fixed order: object1's two fields joined by the separator, then
     * object1's fallback field, then object2's field, then object2's fallback field. The first one
     * holding a non-whitespace code point is returned through cleanText. If every candidate is
     * blank, the result is "".
     */
    public static String firstNonBlankText(Object object1, Object object2) {
        int i;
        int j;
        if (object1 != null) {
            String text9 = ReflectUtil.asString(ReflectUtil.getField(object1, NativeBridge.text(-1126294386602447247L, 909707669157903219L))).trim();
            String s2 = ReflectUtil.asString(ReflectUtil.getField(object1, NativeBridge.text(-1079510755468421767L, 6520721459977527396L))).trim();
            String text10 = StringUtil.builderOf(text9).append(
                    NativeBridge.text(8594001009369170275L, 1167867269220238512L)).append(s2).toString().trim();

            i = 0;
            // This walks code points rather than chars, so a supplementary character is tested as
            // one unit.
            while (i < text10.length()) {
                j = text10.codePointAt(i);
                if (!Character.isWhitespace(j)) {
                    return cleanText(text10);
                }

                i += Character.charCount(j);
            }

            // The same fallback field name is read again on object2 further down.
            String text11 = ReflectUtil.asString(ReflectUtil.getField(
                    object1, NativeBridge.text(-3072553606091626341L, -7560783228211025427L))).trim();

            i = 0;
            while (i < text11.length()) {
                j = text11.codePointAt(i);
                if (!Character.isWhitespace(j)) {
                    return cleanText(text11);
                }

                i += Character.charCount(j);
            }
        }

        if (object2 != null) {
            String text12 = ReflectUtil.asString(ReflectUtil.getField(object2, NativeBridge.text(7010859116421189813L, 7085660026750854482L))).trim();

            i = 0;
            while (i < text12.length()) {
                j = text12.codePointAt(i);
                if (!Character.isWhitespace(j)) {
                    return cleanText(text12);
                }

                i += Character.charCount(j);
            }

            String text13 = ReflectUtil.asString(ReflectUtil.getField(
                    object2, NativeBridge.text(-3072553606091626341L, -7560783228211025427L))).trim();

            i = 0;
            while (i < text13.length()) {
                j = text13.codePointAt(i);
                if (!Character.isWhitespace(j)) {
                    return cleanText(text13);
                }

                i += Character.charCount(j);
            }
        }

        return "";
    }

    /**
     * Null becomes "". STRIP matches are deleted before COLLAPSE matches are replaced with the
     * separator. Reversing that order could leave runs that the collapse step should have merged.
     */
    public static String cleanText(Object input) {
        String text = input == null ? "" : String.valueOf(input);
        String strippedText = STRIP_PATTERN.matcher(text).replaceAll("");
        String normalizedText = COLLAPSE_PATTERN.matcher(strippedText).replaceAll(NativeBridge.text(8594001009369170275L, 1167867269220238512L));

        return normalizedText.trim();
    }

    /**
     * Walks a two-level structure: an outer list of entries, each holding a list of values. The
     * text field and the link field of every value are appended. A level that is not a List is
     * skipped, and a non-list outer level yields "".
     */
    public static String extractText(Object message) {
        Object messageData = ReflectUtil.getField(ReflectUtil.getField(
                message, NativeBridge.text(8399305568865202323L, -5198218352492695976L)),
                NativeBridge.text(-7950391681542633005L, -408470032048384498L));
        if (!(messageData instanceof List)) {
            return "";
        }

        StringBuilder textBuilder = new StringBuilder();

        for (Object obj : (List<?>) messageData) {
            Object fieldList = ReflectUtil.getField(obj, NativeBridge.text(801241646656287676L, 1770163471379997852L));

            if (!(fieldList instanceof List)) {
                continue;
            }

            for (Object fieldValue : (List<?>) fieldList) {
                Object textValue = ReflectUtil.getField(fieldValue, NativeBridge.text(7676901660213006551L, 1020788581695713658L));
                appendTrimmed(textBuilder, textValue);

                Object link = ReflectUtil.getField(fieldValue, NativeBridge.text(5606472642844130376L, 6534965714068339584L));
                appendTrimmed(textBuilder, link);
            }
        }

        return cleanText(textBuilder.toString());
    }

    /**
     * A value is added only if it holds a non-whitespace code point, and a single space goes
     * before it only when the builder already has content. For example, "a", "  ", " b " builds "a
     * b".
     */
    public static void appendTrimmed(StringBuilder builder, Object object) {
        String string = ReflectUtil.asString(object).trim();
        int i = 0;

        while (i < string.length()) {
            int codePoint = string.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }

                builder.append(string);
                return;
            }

            i += Character.charCount(codePoint);
        }
    }

    /**
     * Applies only when the read value is exactly 0. A failed read falls back to -1 and so returns
     * false. Because && binds tighter than ||, the result is true if the boolean field is TRUE, or
     * if the two int fields are 6 and 2 together.
     */
    public static boolean isStickerMessage(Object message) {
        if (message != null && ReflectUtil.toLong(-1L,
                ReflectUtil.callMethod(message, NativeBridge.text(-1351314956740518595L, -2033179876416716843L), new Class[0])) == 0L) {
            return Boolean.TRUE.equals(ReflectUtil.getField(message, NativeBridge.text(2414034143069146725L, -4285125034357755993L)))
                    || ReflectUtil.toInt(-1, ReflectUtil.getField(message, NativeBridge.text(4488773244977451300L, -3050731953279693846L))) == 6
                    && ReflectUtil.toInt(-1, ReflectUtil.getField(message, NativeBridge.text(-1452398010557626558L, -6980193103842442484L))) == 2;
        }

        return false;
    }

    /**
     * A dialog id of 0 yields null. The sign chooses which field of peer to read, and the id
     * stored there is compared with the absolute value. So -42 and 42 both match a stored 42, but
     * each comes from a different field.
     */
    public static Object findMatchingObject(long dialogId, Object peer) {
        if (dialogId == 0L) {
            return null;
        }

        String methodName;
        String methodPrefix;

        if (dialogId < 0) {
            methodName = NativeBridge.text(5113085466053291612L, 7377411335073817839L);
            methodPrefix = NativeBridge.text(7807949644182502121L, 2391514425259354442L);
        } else {
            methodName = NativeBridge.text(-8584020165819579269L, -7160018970191903649L);
            methodPrefix = NativeBridge.text(7807949644182502121L, 2391514425259354442L);
        }

        Object matchedObject = ReflectUtil.getField(peer, methodName);
        Object secondDialogId = ReflectUtil.getField(matchedObject, methodPrefix);
        long dialogId2 = ReflectUtil.toLong(0L, secondDialogId);

        return dialogId2 == Math.abs(dialogId) ? matchedObject : null;
    }

    /**
     * Returns null unless the inner item's class name contains the marker. In that case the field
     * is preferred, and the method is called only when the field is null.
     */
    public static Object getNestedObject(Object container) {
        Object item = ReflectUtil.getField(
                ReflectUtil.getField(container, NativeBridge.text(2543296287582626473L, -5845352244686318765L)),
                NativeBridge.text(-5501967411198228740L, -3584221328134362684L));
        if (item == null) {
            return null;
        }

        String className = IntegrityCheck.className(item.getClass());
        if (!className.contains(NativeBridge.text(-8154400210144070258L, -4126429606622052454L))) {
            return null;
        }

        Object object = ReflectUtil.getField(container, NativeBridge.text(-6536840697307417965L, -6365230834697186856L));
        if (object != null) {
            return object;
        }

        return ReflectUtil.callMethod(container, NativeBridge.text(-9189844571766148534L, 6942487911805663398L), new Class[0]);
    }

    /**
     * Returns null when object2 is null. Fields are read from object2, and when a distinct related
     * object is found, its values are merged into each field through mergeStrings.
     */
    public static DialogMessage buildRecord(Object object1, Object object2, Object object3) {
        if (object2 == null) {
            return null;
        }

        long id = ReflectUtil.toLong(0L, ReflectUtil.callMethod(object2, NativeBridge.text(-5344171678677294974L, 430652818312890026L), new Class[0]));
        long dialogId = ReflectUtil.toLong(0L, ReflectUtil.callMethod(object2, NativeBridge.text(-1351314956740518595L, -2033179876416716843L), new Class[0]));
        int kind = ReflectUtil.toInt(0, ReflectUtil.getField(object2, NativeBridge.text(-7961444959971379230L, 2096772477252438036L)));
        Object message = ReflectUtil.getField(object2, NativeBridge.text(2543296287582626473L, -5845352244686318765L));

        Object text7 = ReflectUtil.getField(message, NativeBridge.text(493118660777219480L, 5698570808696043603L));
        // The title source depends on whether the nested field is present, not on its content.
        String title = text7 != null
                ? cleanText(ReflectUtil.getField(message, NativeBridge.text(-8480104522264732479L, 4000255037652128826L)))
                : cleanText(ReflectUtil.getField(object2, NativeBridge.text(-4061054606457272269L, -6457894578856934438L)));
        String s3 = cleanText(ReflectUtil.getField(object2, NativeBridge.text(-8314344459263366500L, 4956728833535957555L)));
        String messageData = extractText(message);
        long sortKey = resolveSortKey(object2, message);
        String resolvedText = resolveText(kind, sortKey, object1, object2);
        // The preview is selected by the sign of id, not of dialogId.
        String previewText = selectText(id, invokeLongMethod(kind, id, object2));
        int i = 0;
        while (true) {
            // fall back to the peer lookup when the first text is blank
            if (i >= previewText.length()) {
                previewText = selectText(id, findMatchingObject(id, object1));
                break;
            }
            int codePoint = previewText.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                break;
            }
            i += Character.charCount(codePoint);
        }

        Object otherObject = getNestedObject(object2);
        // Reached with a marker-class item only when getNestedObject found both the field and the
        // method result null on object2. In that case the nested object is taken from object3.
        if (otherObject == null && isSameItem(object2, object3)) {
            Object item = ReflectUtil.getField(
                    ReflectUtil.getField(object2, NativeBridge.text(2543296287582626473L, -5845352244686318765L)),
                    NativeBridge.text(-5501967411198228740L, -3584221328134362684L));
            if (item != null
                    && IntegrityCheck.className(item.getClass()).contains(NativeBridge.text(-8154400210144070258L, -4126429606622052454L))) {
                otherObject = getNestedObject(object3);
            }
        }

        LogPipeline logPipeline;
        if (otherObject != null && otherObject != object2) {
            Object otherMessage = ReflectUtil.getField(otherObject, NativeBridge.text(2543296287582626473L, -5845352244686318765L));
            long otherSortKey = resolveSortKey(otherObject, otherMessage);
            String otherTitle = cleanText(ReflectUtil.getField(otherObject, NativeBridge.text(-4061054606457272269L, -6457894578856934438L)));
            String otherS3 = cleanText(ReflectUtil.getField(otherObject, NativeBridge.text(-8314344459263366500L, 4956728833535957555L)));
            String otherMessageData = extractText(otherMessage);
            // The kind from object2 is used here together with the related object's own sort key.
            String otherResolvedText = resolveText(kind, otherSortKey, object1, otherObject);
            logPipeline = new LogPipeline(otherTitle, otherS3, otherMessageData, otherResolvedText);
        } else {
            logPipeline = LogPipeline.EMPTY;
        }

        // When one string contains the other, mergeStrings keeps the longer one, so repeated text
        // is not doubled.
        title = mergeStrings(title, (String) logPipeline.primary);
        s3 = mergeStrings(s3, (String) logPipeline.secondary);
        messageData = mergeStrings(messageData, (String) logPipeline.tertiary);
        resolvedText = mergeStrings(resolvedText, (String) logPipeline.quaternary);

        // Tested after the merge, so text coming only from the related object still sets hasText.
        boolean hasText = false;
        int codePoint;
        for (int j = 0; j < messageData.length(); j += Character.charCount(codePoint)) {
            codePoint = messageData.codePointAt(j);
            if (!Character.isWhitespace(codePoint)) {
                hasText = true;
                break;
            }
        }
        DialogMessage dialogMessage = new DialogMessage(
                id, sortKey, dialogId, title, s3, messageData, resolvedText, previewText, hasText);

        return dialogMessage;
    }

    /**
     * Returns the first nonzero of three fields. The first is returned as is, while the second and
     * third are negated. For example, 0 then 77 gives -77. If all three are 0, the method on
     * object1 supplies the key.
     */
    public static long resolveSortKey(Object object1, Object object2) {
        Object object3 = ReflectUtil.getField(object2, NativeBridge.text(-6824551868999751899L, -6908392495677662983L));

        long dialogId = ReflectUtil.toLong(0L, ReflectUtil.getField(object3, NativeBridge.text(-9031638417661197444L, 2057786501563705771L)));
        if (dialogId != 0L) {
            return dialogId;
        }

        dialogId = ReflectUtil.toLong(0L, ReflectUtil.getField(object3, NativeBridge.text(975569070461613387L, -8338219851262957135L)));
        if (dialogId != 0L) {
            return -dialogId;
        }

        dialogId = ReflectUtil.toLong(0L, ReflectUtil.getField(object3, NativeBridge.text(7797493843853959943L, -8636553101103704053L)));
        if (dialogId != 0L) {
            return -dialogId;
        }

        return ReflectUtil.toLong(0L, ReflectUtil.callMethod(object1, NativeBridge.text(-3909576308661311587L, 8739671455945223633L), new Class[0]));
    }

    /**
     * Tries the peer lookup first and falls back to invokeLongMethod. Both results are selected by
     * the sign of l. The parameter i is only passed through.
     */
    public static String resolveText(int i, long l, Object object1, Object object2) {
        String text = selectText(l, findMatchingObject(l, object1));
        int codePoint;
        for (int j = 0; j < text.length(); j += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(j);
            if (!Character.isWhitespace(codePoint)) {
                return text;
            }
        }
        return selectText(l, invokeLongMethod(i, l, object2));
    }

    /**
     * Returns null for a dialog of 0 or when the class cannot be found. A positive dialog calls
     * the first method with the value. A negative dialog calls the second method with its
     * magnitude, so -10 passes 10. owner must be non-null because its class loader is used.
     */
    public static Object invokeLongMethod(int id, long dialog, Object owner) {
        if (dialog == 0L) {
            return null;
        }

        ClassLoader classLoader = owner.getClass().getClassLoader();

        try {
            // the reflective helpers may throw this exception without declaring it
            if (false) {
                throw (ClassNotFoundException) null;
            }
            Object instance = ReflectUtil.callStatic(
                    IntegrityCheck.loadMapped(classLoader, NativeBridge.text(854754788655270998L, -5909838354671301975L)),
                    NativeBridge.text(3460951752702037561L, 5712406006781936315L), new Class[]{int.class}, id);
            if (instance == null) {
                return null;
            }

            if (dialog > 0L) {
                return ReflectUtil.invokeMethod(
                        instance, NativeBridge.text(-4496729877824914964L, -3998270402163629611L), new Class[]{long.class}, dialog);
            } else {
                return ReflectUtil.invokeMethod(
                        instance, NativeBridge.text(-8210400139194847510L, -538708039196344597L), new Class[]{long.class}, -dialog);
            }
        } catch (ClassNotFoundException classNotFoundException) {
            return null;
        }
    }

    /**
     * Never returns null. A blank s2 gives s1, or "" if s1 is null. A blank s1 gives s2. Otherwise
     * the result is s1 when s1 contains s2, s2 when s2 contains s1, and s1, separator, s2 in every
     * other case. For example, ("abc","b") gives "abc", ("b","abc") gives "abc", and ("a","c")
     * gives "a", separator, "c".
     */
    public static String mergeStrings(String s1, String s2) {
        if (s2 != null) {
            int oldChar;
            for (int i = 0; i < s2.length(); i += Character.charCount(oldChar)) {
                oldChar = s2.codePointAt(i);
                if (!Character.isWhitespace(oldChar)) {
                    if (s1 != null) {
                        int newChar;
                        for (int j = 0; j < s1.length(); j += Character.charCount(newChar)) {
                            newChar = s1.codePointAt(j);
                            if (!Character.isWhitespace(newChar)) {
                                if (!s1.equals(s2) && !s1.contains(s2)) {
                                    if (s2.contains(s1)) {
                                        return s2;
                                    }
                                    s1 = StringUtil.concat(StringUtil.builderOf(s1),
                                            NativeBridge.text(8594001009369170275L, 1167867269220238512L), s2);
                                }
                                return s1;
                            }
                        }
                    }

                    return s2;
                }
            }
        }

        s1 = s1 == null ? "" : s1;
        return s1;
    }
}
