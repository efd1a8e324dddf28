// Stand-in for Minecraft's Block: its drop, its experience range and whether it needs a pickaxe.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.LegacyRandomSource;

public class Block {
    private final BlockState defaultState = new BlockState(this);
    private final Item drop;
    private final int minExperience;
    private final int maxExperience;
    public final boolean needsPickaxe;

    public Block(Item drop, int minExperience, int maxExperience, boolean needsPickaxe) {
        this.drop = drop;
        this.minExperience = minExperience;
        this.maxExperience = maxExperience;
        this.needsPickaxe = needsPickaxe;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        Item drop = state.getBlock().drop;
        return drop == null ? List.of() : List.of(new ItemStack(drop));
    }

    public int getExpDrop(BlockState state, Level level, LegacyRandomSource random, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
        return silkTouchLevel == 0 ? minExperience + random.nextInt(maxExperience - minExperience + 1) : 0;
    }
}
