// Stand-in for Minecraft's Block: its item, its drop, its experience range and whether it needs a pickaxe.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultState = new BlockState(this);
    private final Item item;
    private final Item drop;
    private final int minExperience;
    private final int maxExperience;
    public final boolean needsPickaxe;

    public Block(Item item, Item drop, int minExperience, int maxExperience, boolean needsPickaxe) {
        this.item = item;
        this.drop = drop;
        this.minExperience = minExperience;
        this.maxExperience = maxExperience;
        this.needsPickaxe = needsPickaxe;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /**
     * Drops come from the block's fixed item and drop fields rather than Minecraft's loot tables,
     * and a block entity's contents are added.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        Item drop = tool.getEnchantmentLevel(Enchantments.SILK_TOUCH) > 0 ? state.getBlock().item : state.getBlock().drop;
        List<ItemStack> drops = new ArrayList<>(drop == null ? List.of() : List.of(new ItemStack(drop)));
        if (blockEntity != null) drops.add(blockEntity.contents());
        return drops;
    }

    /**
     * Every block rolls its range here, whereas Forge's base block gives 0.
     */
    public int getExpDrop(BlockState state, Level level, RandomSource random, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
        return silkTouchLevel == 0 ? minExperience + random.nextInt(maxExperience - minExperience + 1) : 0;
    }
}
