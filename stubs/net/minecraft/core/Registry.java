// Stand-in for Minecraft's registries: the objects of one kind by their id, such as "shelfmod:shelf".
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    public final Map<String, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    public String idOf(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElseThrow();
    }
}
