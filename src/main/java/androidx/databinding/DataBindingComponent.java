package androidx.databinding;

/**
 * The app's binding component (normally generated): it would hand out the instances of the app's
 * non-static binding adapters, and the app has none.
 */
public interface DataBindingComponent {
}
