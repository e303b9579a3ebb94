package android.databinding;

/**
 * The app has no instance binding adapters, so its binding component has no members.
 */
public interface DataBindingComponent {
}
