package unnamed;

import kotlin.jvm.internal.PropertyReference;

/**
 * Adds no behaviour of its own and only passes its constructor arguments to PropertyReference.
 */
public abstract class BaseReflectionCall extends PropertyReference {
    public BaseReflectionCall() {
        super();
    }


    public BaseReflectionCall(Object receiver) {
        super(receiver);
    }

    public BaseReflectionCall(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
