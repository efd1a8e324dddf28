/*
 * Defines the mod's settings in a "general" section of a ForgeConfigSpec and keeps a static handle
 * for each. The command and excavation code read these handles with get() and write them with
 * set(). The handles are static but assigned in the constructor, so they stay null until it has
 * run with a builder.
 */
package cn.allelor;

import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class OKMConfig {
    public static ForgeConfigSpec.IntValue max_range;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> seedItems;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> blacklistedSeedItems;
    public static ForgeConfigSpec.BooleanValue toolProtectionMode;
    public static ForgeConfigSpec.BooleanValue Saturationdeduction;

    public static ForgeConfigSpec.ConfigValue<Double> SaturationdeductionThreshold;
    public static ForgeConfigSpec.ConfigValue<Double> toolDurabilityThreshold;
    public static ForgeConfigSpec.IntValue excavationMode;
    public static ForgeConfigSpec.IntValue max_count;
    public static ForgeConfigSpec.EnumValue<BlockDetectionMode> block_detection_mode;

    /**
     * push and pop must stay paired; every define between them lands under general.
     */
    OKMConfig(final ForgeConfigSpec.Builder builder) {
        builder.comment("General Settings||常规设置")
                .push("general");

        // The bounds keep the sphere radius and line length positive, and a sphere's cube of
        // positions small enough to scan in one break.
        max_range = builder.comment("Maximum excavation range||最大挖掘范围")
                .defineInRange("max_range", 3, 1, 64);

        // The validator accepts each element only if it is a String.
        seedItems = builder.comment("List of seed items that can be planted||可以种植的种子列表")
                .defineList("seed_items", List.of("minecraft:wheat_seeds", "minecraft:beetroot_seeds", "minecraft:melon_seeds", "minecraft:pumpkin_seeds"),
                        itemRegName -> itemRegName instanceof String);

        blacklistedSeedItems = builder.comment("List of blacklisted seed items that will not be planted||不会被种植的黑名单种子列表")
                .defineList("blacklisted_seed_items", Collections.emptyList(),
                        itemRegName -> itemRegName instanceof String);

        toolProtectionMode = builder.comment("Enable or disable tool protection mode||启用或禁用工具保护模式")
                .define("tool_protection_mode", true);

        // The default 5.0 is above 1, so out of the box it means five remaining uses, not five
        // percent.
        toolDurabilityThreshold = builder.comment("Tool durability threshold (percentage or fixed number)||工具耐久度阈值（小于1百分比||大于1 固定数值)")
                .define("tool_durability_threshold", 5.0); // 默认 5，可以是百分比或固定值

        // The range 1 to 4 matches the mode argument the command accepts.
        excavationMode = builder.comment("Excavation mode (4: Circular, 3: Linear, 1:range,2: default)||挖掘模式（4：圆形，3：线性，1：范围，2：常规）//由于进行大改动目前只有3没有bug,而且你只能调max_count")
                .defineInRange("excavation_mode", 3, 1, 4);

        max_count = builder.comment("连锁方块数")
                .defineInRange("max_count", 512, 1, Integer.MAX_VALUE);

        block_detection_mode = builder.comment("Block Detection Mode")
                .defineEnum("block_detection_mode", BlockDetectionMode.DIRECTIONS_6);

        Saturationdeduction = builder.comment("Enable or disable saturation deduction|启用或禁用饱和度扣除")
                .define("Saturation_deduction", true);

        // The command changes this value only while Saturation_deduction is true.
        SaturationdeductionThreshold = builder.comment("Hunger threshold ||饥饿度阈值")
                .define("Saturation_deduction_Threshold", 5.0);



        // Closes the general section; a define added after this line would fall outside it.
        builder.pop();
    }
}
