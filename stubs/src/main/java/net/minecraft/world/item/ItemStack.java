// Stand-in for Minecraft's ItemStack: an item with its damage and enchantment levels.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air", 0, false));
    private final Item item;
    private int damage;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public int getMaxDamage() {
        return item.maxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public boolean isDamageableItem() {
        return item.maxDamage() > 0;
    }

    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Adds the amount unconditionally; the game skips creative players and unbreakable items,
        // applies Unbreaking, and breaks the stack at full damage.
        damage += amount;
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return item.pickaxe() || !state.getBlock().needsPickaxe;
    }

    public void enchant(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public String toString() {
        return item.name();
    }
}
