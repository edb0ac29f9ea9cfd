// Stand-in for Architectury API's RegistrySupplier: answers its object once its DeferredRegister has registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public class RegistrySupplier<T> implements Supplier<T> {
    T value;

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present yet");
        }
        return value;
    }
}
