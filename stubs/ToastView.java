/*
 * Stand-in for the view that a device gives a text toast. Robolectric's own Toast has no view
 * (getView() returns null), whereas a device gives text toasts a view while targetSdkVersion is 29
 * or lower, and MainActivity sets a background on it. This shadow, named in
 * src/test/resources/robolectric.properties, gives each text toast a TextView of its text.
 */
package stubs;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Implements(Toast.class)
public class ToastView extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
