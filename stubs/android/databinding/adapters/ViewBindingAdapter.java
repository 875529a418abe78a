// Stand-in for android.databinding.adapters.ViewBindingAdapter of the data-binding adapters library: the
// android:onClick + android:clickable setter the generated bindings call.
package android.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
