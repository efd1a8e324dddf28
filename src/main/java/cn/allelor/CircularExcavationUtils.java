/*
 * Removes every block of the target's type within a sphere around a center position, using
 * max_range as the radius, provided the held tool can harvest that block. Drops and experience
 * from all removed blocks are gathered first and spawned together at the player's feet. After that
 * the main-hand tool loses durability unless tool protection finds it below the threshold. Config
 * values are read on each call, so command changes apply to the next excavation.
 */
package cn.allelor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeHooks;

public class CircularExcavationUtils {

    /**
     * 挖掘以中心方块为球心、范围内的同种方块
     * @param world 该世界
     * @param player 玩家
     * @param centerPos 中心方块位置
     * @param targetBlock 目标方块
     */
    public static void excavateSphere(Level world, ServerPlayer player, BlockPos centerPos, BlockState targetBlock) {

        // The stream lambda below can only capture effectively final locals, so the list is filled
        // in place and the AtomicInteger gives it a counter it can add to.
        List<ItemStack> lootDrops = new ArrayList<>();  // 用于收集所有掉落物品
        AtomicInteger totalExpDrop = new AtomicInteger(); // 用于收集所有经验值
        // getDrops below assumes world is a ServerLevel; any other type throws ClassCastException.
        RandomSource random = world.getRandom();

        ItemStack mainHandItem = player.getMainHandItem();

        // 从配置中获取最大范围
        int radius = OKMConfig.max_range.get();
        // Checked once, before any block is touched, so a wrong tool removes nothing and costs no
        // durability.
        if (!ForgeHooks.isCorrectToolForDrops(targetBlock, player)) {
            return; // 工具不正确，直接返回
        }

        // The stream walks the cube of positions up to radius blocks from the center on each axis,
        // and the distance filter keeps squared distances up to radius squared: with radius 3,
        // offset (2, 2, 1) gives 9 and is kept, while (2, 2, 2) gives 12 and is skipped.
        AABB sphere = new AABB(
                centerPos.offset(-radius, -radius, -radius).getCenter(),
                centerPos.offset(radius, radius, radius).getCenter()
        );

        // 使用 Stream API 处理方块
        BlockPos.betweenClosedStream(sphere)
                .filter(pos -> centerPos.distSqr(pos) <= (double) radius * radius) // 过滤球形范围
                .filter(pos -> world.getBlockState(pos).is(targetBlock.getBlock())) // 确保是同种方块
                .forEach(pos -> {
                    // The state and block entity must be read before setBlock turns it into air,
                    // because the drops and experience are computed from them.
                    BlockState blockState = world.getBlockState(pos);
                    BlockEntity blockEntity = world.getBlockEntity(pos);
                    // 移除方块
                    world.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                    // 获取方块的经验值掉落数量
                    Block block = blockState.getBlock();
                    int silkTouchLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.SILK_TOUCH, mainHandItem);
                    int fortuneLevel = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.FORTUNE, mainHandItem);

                    // 获取方块的掉落物品
                    List<ItemStack> drops = Block.getDrops(blockState, (ServerLevel)world, pos, blockEntity, player, mainHandItem);
                    lootDrops.addAll(drops); // 收集所有掉落物品

                    int expToDrop = block.getExpDrop(blockState, world, random, pos, fortuneLevel, silkTouchLevel);
                    totalExpDrop.addAndGet(expToDrop); // 累加经验值;

                });

        // 在最后统一生成物品掉落，掉落在玩家脚下0.5格
        double dropX = player.getX();
        // Eye Y minus eye height is the feet Y, so feet at 64.0 put the drops at 63.5.
        double dropY = player.getEyeY() - player.getEyeHeight() - 0.5;
        double dropZ = player.getZ();

        // 在最后统一生成物品掉落
        for (ItemStack drop : lootDrops) {
            ItemEntity itemEntity = new ItemEntity(world, dropX, dropY, dropZ, drop);
            world.addFreshEntity(itemEntity);
        }


        // 在最后统一生成经验掉落
        if (totalExpDrop.get() > 0) {
            // All experience goes into one orb with the summed value, and no orb is spawned for a
            // total of zero.
            world.addFreshEntity(new ExperienceOrb(world, dropX, dropY, dropZ, totalExpDrop.get()));
        }




        // A threshold of 1 or less is a fraction of max durability and a larger one is a count of
        // uses left: with max 250 and damage 240, 0.05 gives a limit of 12.5 and 10 left is below
        // it.
        if (OKMConfig.toolProtectionMode.get() && !player.isCreative() && mainHandItem.isDamageableItem()) {
            double threshold = OKMConfig.toolDurabilityThreshold.get();
            int maxDamage = mainHandItem.getMaxDamage();
            int damage = mainHandItem.getDamageValue();

            // 判断耐久度是否低于阈值
            boolean isBelowThreshold = (maxDamage - damage) < (threshold <= 1 ? maxDamage * threshold : threshold);

            if (isBelowThreshold) {
                // 发送即时消息提示玩家
                player.sendSystemMessage(Component.translatable("message.allelor.low_durability"));
                return; // 不再扣除工具耐久
            }
        }
        // 通用的工具耐久损耗
        if (!player.isCreative() && mainHandItem.isDamageableItem()) {
            // One point of damage covers the whole excavation, however many blocks were removed.
            mainHandItem.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        }
    }
}
