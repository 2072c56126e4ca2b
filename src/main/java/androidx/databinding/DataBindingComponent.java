package androidx.databinding;

/**
 * The binding component the data-binding compiler generates for an app. The app's layouts use no
 * instance binding adapters (their Impl classes call static adapters only), so it declares no getters.
 */
public interface DataBindingComponent {
}
