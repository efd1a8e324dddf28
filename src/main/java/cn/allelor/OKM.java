/*
 * Registers the mod's common config and, on each block break by a server player, hands the break
 * to a mining routine chosen by the configured excavation mode: 3 mines along the player's line of
 * sight, 4 mines a sphere around the broken block, and every other mode adds nothing. The routine
 * is picked from the live config value, so changes made by command apply to the next break.
 */
package cn.allelor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * 模组入口：注册配置，并在玩家破坏方块时按挖掘模式连锁挖掘。
 */
@Mod("allelor")
@Mod.EventBusSubscriber(modid = "allelor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OKM {

    public OKM() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The OKMConfig instance is discarded; it is created only so that its values are defined
        // on the builder before build() fixes the spec.
        new OKMConfig(builder);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, builder.build());
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            Level world = (Level) event.getLevel();
            // 4：圆形，3：线性；其他模式交给游戏本身
            switch (OKMConfig.excavationMode.get()) {
                case 3 -> DirectionalExcavationUtils.excavateInDirection(world, player, event.getState());
                case 4 -> CircularExcavationUtils.excavateSphere(world, player, event.getPos(), event.getState());
                default -> { }
            }
        }
    }
}
