// Stand-in: androidx.activity.ComponentActivity, reduced to the platform Activity it builds on.
package com.pellarix.gramsieve.internal;

import android.app.Activity;

/**
 * Base of the settings activity. The activity itself is the lifecycle, view model store and saved
 * state owner that its subclass tags on the decor view.
 */
public class BaseActivity extends Activity {
}
