// Stand-in for Minecraft's Blocks: air, stone and coal ore.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public class Blocks {
    public static final Block AIR = new Block(null, null, 0, 0, false);
    public static final Block STONE = new Block(Items.STONE, Items.COBBLESTONE, 0, 0, true);
    public static final Block COAL_ORE = new Block(Items.COAL_ORE, Items.COAL, 0, 2, true);
}
