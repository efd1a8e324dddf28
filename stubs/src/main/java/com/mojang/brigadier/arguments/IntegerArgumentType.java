// Stand-in for Brigadier's IntegerArgumentType: an integer within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Rejects a bad or out-of-range word with one message, where Brigadier reports too-low and
 * too-high separately.
 */
public record IntegerArgumentType(int minimum, int maximum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        try {
            int value = Integer.parseInt(word);
            if (value >= minimum && value <= maximum) {
                return value;
            }
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new CommandSyntaxException("Expected an integer from " + minimum + " to " + maximum + ", found '" + word + "'");
    }
}
