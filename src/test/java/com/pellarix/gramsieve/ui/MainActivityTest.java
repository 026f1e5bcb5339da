package com.pellarix.gramsieve.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.pellarix.gramsieve.config.ConfigContentProvider;
import com.pellarix.gramsieve.internal.ConfigParser;
import com.pellarix.gramsieve.protection.NativeBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void runtimeStands() {
        System.loadLibrary("gramsieve_catalog_2fae5d7b3c4cfd91");
        NativeBridge.initialized = true;
    }

    private static <T extends View> T find(View view, Class<T> kind, int[] index) {
        if (view.getClass() == kind && index[0]-- == 0) {
            return kind.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), kind, index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anEditedSettingIsSavedWhereTheProviderServesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        EditText field = find(screen, EditText.class, new int[] {0});
        assertNotNull(field);

        field.setText("7");
        shadowOf(Looper.getMainLooper()).idle();
        find(screen, Button.class, new int[] {1}).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ConfigContentProvider provider = Robolectric.setupContentProvider(ConfigContentProvider.class);
        Bundle served = provider.call(NativeBridge.text(4455487061280932898L, 6730367812378459072L), null, null);
        String configKey = NativeBridge.text(4300195033057666324L, -6584412236747148179L);
        assertEquals(7, ConfigParser.fromJson(served.getString(configKey)).enhancements.downloadParallelism);
    }
}
