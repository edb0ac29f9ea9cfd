// Stand-in for Architectury API's DeferredRegister: keeps a mod's entries and creates them in their registry on register().
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DeferredRegister<T> {
    private final String modId;
    private final Registry<T> registry;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(String modId, Registry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, Registry.get(key));
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>();
        entries.add(() -> {
            entry.value = supplier.get();
            registry.entries.put(modId + ":" + name, entry.value);
        });
        return entry;
    }

    /**
     * Runs every supplier immediately and can be called again, unlike Architectury, which waits
     * for the platform's registration and rejects a second register().
     */
    public void register() {
        entries.forEach(Runnable::run);
    }
}
