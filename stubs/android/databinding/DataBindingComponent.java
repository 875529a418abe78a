// Stand-in for android.databinding.DataBindingComponent, which the data-binding compiler generates per app.
// The app's binding adapters are all static, so the component carries no getters.
package android.databinding;

public interface DataBindingComponent {
}
