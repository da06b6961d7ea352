package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler would otherwise generate. The app has no
 * binding adapters that need instances, so it declares nothing.
 */
public interface DataBindingComponent {
}
