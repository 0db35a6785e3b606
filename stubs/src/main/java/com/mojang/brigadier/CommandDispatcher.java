/*
 * Walks the registered trees one word or argument at a time, taking the first usable child that
 * reads, in registration order. Brigadier instead tries every child, keeps the best parse, and
 * lets a matching literal hide its siblings.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Brigadier's CommandDispatcher: holds the registered trees and runs a typed line
 * against them for a source. A node whose requirement fails for the source is not seen.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        reader.skipWhitespace();
        while (reader.canRead()) {
            node = parseChild(children, reader, context);
            children = node.getChildren();
            reader.skipWhitespace();
        }
        if (node == null || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(context);
    }

    private ArgumentBuilder<S, ?> parseChild(List<ArgumentBuilder<S, ?>> children, StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        int start = reader.cursor;
        CommandSyntaxException argumentError = null;
        for (ArgumentBuilder<S, ?> child : children) {
            if (!child.getRequirement().test(context.getSource())) continue;
            reader.cursor = start;
            if (child.getType() == null) {
                if (reader.readUnquotedString().equals(child.getName())) return child;
                continue;
            }
            try {
                context.putArgument(child.getName(), child.getType().parse(reader));
                return child;
            } catch (CommandSyntaxException e) {
                argumentError = e;
            }
        }
        reader.cursor = start;
        throw argumentError != null ? argumentError
                : new CommandSyntaxException("Unknown or incomplete command, at: " + reader.readUnquotedString());
    }
}
