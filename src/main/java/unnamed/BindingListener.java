package unnamed;

/**
 * Listens to a view bound through a ViewHolderBinding.
 */
public interface BindingListener {
}
