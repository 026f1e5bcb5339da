package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class ReflectionHelper2 {
    public static LogCore createRequest(Object obj) {
        return Tracing.open(LogLevel.STANDARD, NativeBridge.text(8781113296716382321L, -3931332418718524274L), IdResolver.resolveId(obj), ViewExposureTracker.getObjectId(obj), ReflectUtil2.withTag(0L, ReflectUtil2.getField(ReflectUtil2.getField(obj, NativeBridge.text(2543296287582626473L, -5845352244686318765L)), NativeBridge.text(7807949644182502121L, 2391514425259354442L))), true);
    }

    /**
     * Returns false for null, directories, missing files and zero-length files.
     */
    public static boolean isNonEmptyFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /**
     * Returns -1 for null input. Returns 0 when the nested field is non-null or the text starts
     * with the first prefix. Returns 1 when the text starts with the second prefix or the method
     * returns TRUE. Otherwise returns -1.
     */
    public static int classifyState(Object obj) {
        int i = -1;
        if (obj == null) {
            return -1;
        }
        Object field = ReflectUtil2.getField(ReflectUtil2.getField(obj, NativeBridge.text(2543296287582626473L, -5845352244686318765L)), NativeBridge.text(493118660777219480L, 5698570808696043603L));
        String asString = ReflectUtil2.asString(ReflectUtil2.invokeMethod(obj, NativeBridge.text(8690963697055663233L, 8743596024759543271L), new Class[0]));
        if (ReflectUtil2.getField(field, NativeBridge.text(-1744194410709690063L, 35257528554909721L)) == null && !asString.startsWith(NativeBridge.text(-4675378109929412445L, -393802453250989949L))) {
            if (asString.startsWith(NativeBridge.text(7511322993995457815L, -6705945881537287329L)) || Boolean.TRUE.equals(ReflectUtil2.invokeMethod(obj, NativeBridge.text(-6550089766533861814L, -4817878113914638288L), new Class[0]))) {
                i = 1;
            }
            return i;
        }
        return 0;
    }

    /**
     * Tries the path read from the field first, then a File obtained by index through a class
     * loaded from classLoader. Returns null unless one of them is a non-empty file.
     */
    public static File resolveCacheFile(ClassLoader classLoader, Object obj) {
        Object field = ReflectUtil2.getField(obj, NativeBridge.text(2543296287582626473L, -5845352244686318765L));
        String path = DataBase.readString(6195200524544075812L, -7912055263936868236L, field);
        File file = null;
        int length = path.length();
        // use the path only if it is not blank
        for (int i = 0; i < length; i += Character.charCount(Character.codePointAt(path, i))) {
            if (!Character.isWhitespace(Character.codePointAt(path, i))) {
                file = new File(path);
                break;
            }
        }
        if (isNonEmptyFile(file)) {
            return file;
        }
        Object[] objArr = new Object[1];
        int index = IdResolver.resolveIndex(classLoader, obj, field);
        Class<?> cls = ReflectUtil.loadMapped(classLoader, NativeBridge.text(-4351434105897129212L, 729337449777928215L));
        String text = NativeBridge.text(3460951752702037561L, 5712406006781936315L);
        Class[] clsArr = new Class[1];
        clsArr[0] = Integer.TYPE;
        objArr[0] = Integer.valueOf(index);
        Object result = ReflectUtil2.invokeMethod(ReflectUtil2.getMethod(cls, text, clsArr, objArr), NativeBridge.text(7581980346205456263L, -5719370689793558326L), null, field);
        // Any non-File result, including null, counts as no file.
        if (result instanceof File) {
            file = (File) result;
        } else {
            file = null;
        }
        if (isNonEmptyFile(file)) {
            return file;
        }
        return null;
    }

    /**
     * Scans for static fields typed as cls itself. When obj is non-null, the instance's field must
     * be that exact object (==, not equals). Unreadable fields are skipped. Returns null when
     * nothing matches.
     */
    public static Object findStaticInstance(Class<?> cls, Object obj) {
        Field[] declaredFields = cls.getDeclaredFields();
        int length = declaredFields.length;
        for (int i = 0; i < length; i++) {
            Field field = declaredFields[i];
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
                try {
                    field.setAccessible(true);
                    Object instance = field.get(null);
                    if (instance != null && (obj == null || ReflectUtil2.getField(instance, NativeBridge.text(379392374510830134L, -2922553143224148627L)) == obj)) {
                        return instance;
                    }
                } catch (ReflectiveOperationException e) {
                    // skip fields that cannot be read
                }
            }
        }
        return null;
    }
}
