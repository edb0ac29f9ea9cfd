// Stand-in for Architectury API's EnvExecutor, on a game client.
package dev.architectury.utils;

import java.util.function.Supplier;

public final class EnvExecutor {
    public static void runInEnv(Env env, Supplier<Runnable> task) {
        if (env == Env.CLIENT) {
            task.get().run();
        }
    }
}
