package androidx.databinding;

/**
 * The binding component the data-binding compiler generates into each app. Every binding adapter
 * of this app is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
