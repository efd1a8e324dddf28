// Stand-in for Minecraft's Item: its name, its durability and whether it is a pickaxe.
package net.minecraft.world.item;

public record Item(String name, int maxDamage, boolean pickaxe) {
}
