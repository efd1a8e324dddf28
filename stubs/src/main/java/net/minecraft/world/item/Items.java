// Stand-in for Minecraft's Items: the tools and drops of the stand-in world.
package net.minecraft.world.item;

public class Items {
    public static final Item IRON_PICKAXE = new Item("iron_pickaxe", 250, true);
    public static final Item IRON_SHOVEL = new Item("iron_shovel", 250, false);
    public static final Item STONE = new Item("stone", 0, false);
    public static final Item COAL_ORE = new Item("coal_ore", 0, false);
    public static final Item COBBLESTONE = new Item("cobblestone", 0, false);
    public static final Item COAL = new Item("coal", 0, false);
}
