// Stand-in for the kankan Android Wheel library (kankan.wheel.widget), not served on Maven Central.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
