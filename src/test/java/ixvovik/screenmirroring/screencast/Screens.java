/*
 * Test helper that walks an activity's whole view tree depth first and collects the text of every
 * visible TextView, in layout order.
 */
package ixvovik.screenmirroring.screencast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts that an activity's screen shows. */
final class Screens {
    private Screens() {
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE views end the walk for their whole subtree, so hidden children are
        // never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and CheckBoxes are TextView subclasses, so their labels are collected too.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
