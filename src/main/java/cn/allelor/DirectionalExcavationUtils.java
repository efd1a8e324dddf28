package cn.allelor;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

/**
 * Mines matching blocks along the player's line of sight, snapped to eight directions, then drops
 * loot and experience at the player's feet.
 */
public class DirectionalExcavationUtils{


    /**
     * 沿玩家视线方向挖掘同种方块
     * @param world 该世界
     * @param player 玩家
     * @param targetBlock 目标方块
     */
    public static void excavateInDirection(Level world, ServerPlayer player, BlockState targetBlock) {
        ItemStack mainHandItem = player.getMainHandItem();

        // If the tool is wrong for targetBlock, nothing is mined and the tool takes no damage.
        if (!ForgeHooks.isCorrectToolForDrops(targetBlock, player)) {
            return; // 工具不正确，直接返回
        }

        Vec3 lookVec = player.getLookAngle();
        // Each axis of the horizontal look snaps to -1, 0 or +1, so the line runs straight or
        // diagonally.
        double horizontal = Math.hypot(lookVec.x, lookVec.z);
        int dirX = (int) Math.round(lookVec.x / horizontal);
        int dirZ = (int) Math.round(lookVec.z / horizontal);

        List<ItemStack> lootDrops = new ArrayList<>();  // 用于收集所有掉落物品
        int totalExpDrop = 0; // 用于收集所有经验值

        RandomSource random = world.getRandom();


        int length = OKMConfig.max_range.get();
        int height = 2;

        for (int i = 0; i < length; i++) {
            // The line starts one block ahead and one block up (height / 2 = 1), then
            // steps i more blocks. A player at (10, 64, 10) looking toward +x +z with length 3
            // checks (11, 65, 11), (12, 65, 12) and (13, 65, 13).
            BlockPos pos = player.blockPosition().offset(dirX, 0, dirZ).offset(0, height / 2, 0).offset(i * dirX, 0, i * dirZ);
            BlockState blockState = world.getBlockState(pos);

            // Non-matching blocks are skipped and the scan continues past them, so gaps do not
            // stop it.
            if (blockState.is(targetBlock.getBlock())) {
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
                totalExpDrop += expToDrop; // 累加经验值
            }
        }

        // 在最后统一生成物品掉落
        double dropX = player.getX();
        // This equals the player's Y minus 0.5.
        double dropY = player.getEyeY() - player.getEyeHeight() - 0.5; // 玩家脚下0.5格
        double dropZ = player.getZ();

        // 在最后统一生成物品掉落
        for (ItemStack drop : lootDrops) {
            ItemEntity itemEntity = new ItemEntity(world, dropX, dropY, dropZ, drop);
            world.addFreshEntity(itemEntity);
        }

        // 在最后统一生成经验掉落
        if (totalExpDrop > 0) {
            // All experience goes into a single orb, spawned only when the total is positive.
            world.addFreshEntity(new ExperienceOrb(world, dropX, dropY, dropZ, totalExpDrop));
        }







        // 再次获取主手工具
        mainHandItem = player.getMainHandItem();

        // Below the threshold the method returns after the blocks are already mined, so only the
        // tool damage is skipped.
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
            // One durability point per call, regardless of how many blocks were removed.
            mainHandItem.hurtAndBreak(1, player, LivingEntity.getSlotForHand(player.getUsedItemHand()));
        }
    }
}
