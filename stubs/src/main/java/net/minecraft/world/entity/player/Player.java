// Stand-in for Minecraft's Player: look, main-hand item, creative flag, permission level and the messages it is sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public Vec3 look = new Vec3(0, 0, 1);
    public ItemStack mainHand = ItemStack.EMPTY;
    public boolean creative;
    public int permissionLevel;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public Vec3 getLookAngle() {
        return look;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public InteractionHand getUsedItemHand() {
        return InteractionHand.MAIN_HAND;
    }

    public boolean isCreative() {
        return creative;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public float getEyeHeight() {
        // Fixed at the standing height; the game lowers it while crouching or swimming.
        return 1.62F;
    }

    public double getEyeY() {
        return getY() + getEyeHeight();
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ()));
    }
}
