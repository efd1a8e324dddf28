// Stand-in for Brigadier's ArgumentBuilder: a command node with its children, requirement and command.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public Command<S> command;

    protected ArgumentBuilder(String name) {
        this.name = name;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        // A same-named child is kept beside the first, which wins matching; Brigadier merges
        // same-named children into one node.
        children.add(child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    @SuppressWarnings("unchecked")
    private T getThis() {
        return (T) this;
    }

    /** The value of this node for one typed word, or null where the word is not this node. */
    public abstract Object parse(String word) throws CommandSyntaxException;
}
