/*
 * Empty abstract generic base class that declares no fields or methods.
 */
package unnamed;

public abstract class GenericBase<T> {}
