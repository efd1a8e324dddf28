// Stand-in for Forge's ModLoadingContext: registering a config spec loads it.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext get() {
        return new ModLoadingContext();
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load();
    }
}
