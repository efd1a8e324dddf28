/*
 * Registers an /excavation command tree whose leaves write new values into the static OKMConfig
 * handles and report the outcome to the command source. Forge calls onRegisterCommands when
 * commands are registered. The permission requirement sits on the root, so every subcommand needs
 * gamemaster level, and the finished tree is registered once at the end. Each leaf returns
 * Command.SINGLE_SUCCESS when it reports success and 0 after sending a failure.
 */
package cn.allelor;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribing on the FORGE bus is what delivers RegisterCommandsEvent to the static handler below.
 */
@Mod.EventBusSubscriber(modid = "allelor", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ExcavationCommand{

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        LiteralArgumentBuilder<CommandSourceStack> excavation = Commands.literal("excavation")
                .requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS));
        // 处理 max_range 配置项
        excavation.then(Commands.literal("max_range")
                .then(Commands.argument("value", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            // integer(1) makes Brigadier reject 0 and negatives before this lambda
                            // runs, so only the upper bound is checked here.
                            int newValue = IntegerArgumentType.getInteger(context, "value");
                            // 彩蛋
                            if (newValue == 114514 ||newValue == 1919180) {
                                // These two values leave the config untouched yet still answer
                                // with a success message and SINGLE_SUCCESS.
                                context.getSource().sendSuccess(() -> Component.literal("这是一个非常sus的数字，为了你的设备安全起见\n还是重新输入一次吧"), true);
                                return Command.SINGLE_SUCCESS;
                            }
                            // 与配置上限 64 一致
                            if (newValue > 64) {
                                // Returning 0 marks the command as failed, and max_range keeps its
                                // old value; the message passes the key name as its argument.
                                context.getSource().sendFailure(Component.translatable("message.allelor.command.failure", "max_range"));
                                return 0;
                            }
                            // The excavation methods read max_range with get() on each call, so
                            // the new radius applies to the next excavation.
                            OKMConfig.max_range.set(newValue);

                            // The true flag also broadcasts the message to other operators.
                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "max_range", newValue), true);

                            return Command.SINGLE_SUCCESS;
                        })));

        // max_count has no upper check here because its config bound is Integer.MAX_VALUE, so any
        // positive int is accepted.
        excavation.then(Commands.literal("max_count")
                .then(Commands.argument("value", IntegerArgumentType.integer(1))
                        .executes(context -> {
                            int newValue = IntegerArgumentType.getInteger(context, "value");
                            // 彩蛋
                            if (newValue == 114514 ||newValue == 1919180) {
                                // The same two values as for max_range make no change but still
                                // report success.
                                context.getSource().sendSuccess(() -> Component.literal("这是一个非常sus的数字，我不能碰它"), true);
                                return Command.SINGLE_SUCCESS;
                            }
                            OKMConfig.max_count.set(newValue);

                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "max_count", newValue), true);

                            return Command.SINGLE_SUCCESS;
                        })));

// 处理 Saturation_deduction 配置项
        excavation.then(Commands.literal("Saturation_deduction")
                .then(Commands.literal("enable")
                        .executes(context -> {
                            // enable and disable only flip the flag; the threshold keeps whatever
                            // value it had.
                            OKMConfig.Saturationdeduction.set(true);
                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "Saturationdeduction", "enabled"), true);
                            return Command.SINGLE_SUCCESS;
                        }))
                .then(Commands.literal("disable")
                        .executes(context -> {
                            OKMConfig.Saturationdeduction.set(false);
                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "Saturationdeduction", "disabled"), true);
                            return Command.SINGLE_SUCCESS;
                        }))
                .then(Commands.literal("threshold")
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg(0))
                                .executes(context -> {
                                    // A new threshold is accepted only while saturation deduction
                                    // is on; otherwise the stored value stays and the command
                                    // fails. doubleArg(0) has already rejected negatives.
                                    if (OKMConfig.Saturationdeduction.get()) {
                                        double newValue = DoubleArgumentType.getDouble(context, "value");
                                        OKMConfig.SaturationdeductionThreshold.set(newValue);
                                        context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "Saturation_deduction_Threshold", newValue), true);
                                        return Command.SINGLE_SUCCESS;
                                    } else {
                                        Component failureMessage = Component.translatable("message.allelor.command.failure", "Saturation_deduction_Threshold");
                                        context.getSource().sendFailure(failureMessage);
                                        return 0;
                                    }
                                }))));




        // 处理 tool_protection 配置项
        excavation.then(Commands.literal("tool_protection")
                .then(Commands.literal("enable")
                        .executes(context -> {
                            OKMConfig.toolProtectionMode.set(true);
                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "tool_protection", "enabled"), true);
                            return Command.SINGLE_SUCCESS;
                        }))
                .then(Commands.literal("disable")
                        .executes(context -> {
                            OKMConfig.toolProtectionMode.set(false);
                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "tool_protection", "disabled"), true);
                            return Command.SINGLE_SUCCESS;
                        }))
                .then(Commands.literal("threshold")
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg(0))
                                .executes(context -> {
                                    // Same gating as the saturation threshold: the durability
                                    // threshold can be changed only while tool protection is
                                    // enabled, and the failure message carries a different key.
                                    if (OKMConfig.toolProtectionMode.get()) {
                                        double newValue = DoubleArgumentType.getDouble(context, "value");
                                        // The excavation methods treat a value of 1 or less as a
                                        // fraction of max durability and a larger value as a count
                                        // of remaining uses, so 0.1 and 10 mean very different
                                        // limits.
                                        OKMConfig.toolDurabilityThreshold.set(newValue);
                                        context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "tool_durability_threshold",  newValue), true);
                                        return Command.SINGLE_SUCCESS;
                                    } else {
                                        Component failureMessage = Component.translatable("message.allelor.command.failure", "tool_protection_disabled");
                                        context.getSource().sendFailure(failureMessage);
                                        return 0;
                                    }
                                }))));

        // 添加 excavation_mode 命令节点
        excavation.then(Commands.literal("mode")
                .then(Commands.argument("mode", IntegerArgumentType.integer(1, 4))
                        .executes(context -> {
                            // The argument accepts 1 to 4, the range the config defines for
                            // excavation_mode.
                            int excavationMode = IntegerArgumentType.getInteger(context, "mode");
                            // The value is stored as given; nothing else in this class reacts to
                            // the new mode.
                            OKMConfig.excavationMode.set(excavationMode);
                            context.getSource().sendSuccess(() -> Component.translatable("message.allelor.command.success", "excavation_mode", excavationMode), true);
                            return Command.SINGLE_SUCCESS;
                        })));

        // Registering only the root attaches all subcommands, since each then call above added its
        // child to this same builder.
        dispatcher.register(excavation);
    }
}
