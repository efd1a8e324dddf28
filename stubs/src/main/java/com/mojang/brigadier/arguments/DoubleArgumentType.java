// Stand-in for Brigadier's DoubleArgumentType: a number no lower than its minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Reads a whole word with Double.parseDouble and checks only a minimum, unlike Brigadier, which
 * also keeps an upper bound.
 */
public record DoubleArgumentType(double minimum) implements ArgumentType<Double> {
    public static DoubleArgumentType doubleArg(double min) {
        return new DoubleArgumentType(min);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(String word) throws CommandSyntaxException {
        try {
            double value = Double.parseDouble(word);
            if (value >= minimum) {
                return value;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new CommandSyntaxException("Expected a number of at least " + minimum + ", found '" + word + "'");
    }
}
