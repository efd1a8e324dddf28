// Stand-in for Minecraft's Enchantments: silk touch and fortune.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment SILK_TOUCH = new Enchantment();
    public static final Enchantment FORTUNE = new Enchantment();
}
