package com.daldavex.forge;

import com.daldavex.ShelfModCommon;

import dev.architectury.platform.forge.EventBuses;
import dev.architectury.utils.Env;
import dev.architectury.utils.EnvExecutor;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The id must match the one passed to EventBuses below.
 */
@Mod("shelfmod")
public final class ShelfModForge {
    public ShelfModForge() {
        // Submit our event bus to let architectury api register our content on the right time
        EventBuses.registerModEventBus("shelfmod", FMLJavaModLoadingContext.get().getModEventBus());

        // Runs after the event bus is registered, so content registered here can use it.
        ShelfModCommon.initializeServer();
        EnvExecutor.runInEnv(Env.CLIENT, () -> ShelfModCommon::initializeClient);
    }
}
