// Stand-in for Minecraft's ServerPlayer: runs commands and breaks blocks as the game does.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this);
    }

    public void destroyBlock(BlockPos pos) {
        // Cancellation is ignored and nothing drops or wears, unlike the game's break.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.getBlockState(pos), this));
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }
}
