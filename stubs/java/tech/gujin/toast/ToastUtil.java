// Stand-in for toast-util's ToastUtil: a short Toast.
package tech.gujin.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
