// Stand-in for Forge's ForgeHooks.
package net.minecraftforge.common;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Asks only the main-hand item, without Forge's harvest-check event.
 */
public class ForgeHooks {
    public static boolean isCorrectToolForDrops(BlockState state, Player player) {
        return player.getMainHandItem().isCorrectToolForDrops(state);
    }
}
