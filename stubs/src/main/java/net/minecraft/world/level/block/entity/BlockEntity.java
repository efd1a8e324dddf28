// Stand-in for Minecraft's BlockEntity; the stand-in blocks have none.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
