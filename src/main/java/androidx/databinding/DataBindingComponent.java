package androidx.databinding;

/**
 * The app declares no binding adapters that need an instance, so this interface stays empty.
 */
public interface DataBindingComponent {
}
