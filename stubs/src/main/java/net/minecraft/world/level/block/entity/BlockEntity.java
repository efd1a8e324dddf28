// Stand-in for Minecraft's BlockEntity: the items a block holds, which it drops with the block.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public record BlockEntity(ItemStack contents) {
}
