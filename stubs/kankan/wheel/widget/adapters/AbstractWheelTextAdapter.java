// Stand-in for the kankan Android Wheel library (kankan.wheel.widget.adapters), not served on Maven Central:
// a wheel adapter that shows each item's text in a TextView that the subclass may style.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // Only a new TextView gets styled here, centered at 24 sp on one line before
        // configureTextView; the library also sets a default text color, which here comes from the
        // theme.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        if (convertView != view) {
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            view.setLines(1);
            configureTextView(view);
        }
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        return view;
    }

    protected void configureTextView(TextView view) {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataChangedEvent() {
        observable.notifyChanged();
    }
}
