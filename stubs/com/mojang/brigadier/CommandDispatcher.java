// Stand-in for Brigadier's CommandDispatcher, not part of the mod: parses space-separated words against the tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, null);

    /**
     * Appends the node even when the root already has a child of that name, while Brigadier merges
     * same-named children into one.
     */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.children.add(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Splits on single spaces, so each argument is exactly one word; Brigadier reads from a
        // StringReader, where quoted or greedy strings may span spaces.
        Parse<S> parse = parse(root, input.split(" ", -1), 0, source, Map.of());
        if (parse.error() != null) {
            throw parse.error();
        }
        if (parse.node().command == null) {
            throw new CommandSyntaxException("Unknown command");
        }
        return parse.node().command.run(new CommandContext<>(source, parse.args()));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        Set<String> found = new LinkedHashSet<>();
        suggest(root, input.split(" ", -1), 0, source, Map.of(), found);
        List<Suggestion> list = new ArrayList<>();
        for (String text : found) {
            list.add(new Suggestion(text));
        }
        return CompletableFuture.completedFuture(new Suggestions(list));
    }

    // The node the words led to, the arguments parsed on the way, the first unused word and why it was refused.
    private record Parse<S>(CommandNode<S> node, Map<String, Object> args, int pos, CommandSyntaxException error) {
    }

    private Parse<S> parse(CommandNode<S> node, String[] words, int pos, S source, Map<String, Object> args) {
        if (pos == words.length) {
            return new Parse<>(node, args, pos, null);
        }
        Parse<S> best = null;
        List<CommandSyntaxException> errors = new ArrayList<>();
        // Tries every permitted child and keeps the deepest parse, the first on a tie; Brigadier
        // tries only the literal when the word names one.
        for (CommandNode<S> child : node.children) {
            Map<String, Object> next = child.requirement.test(source) ? match(child, words[pos], args, errors) : null;
            if (next != null) {
                Parse<S> parse = parse(child, words, pos + 1, source, next);
                if (best == null || parse.pos() > best.pos()) {
                    best = parse;
                }
            }
        }
        if (best != null) {
            return best;
        }
        CommandSyntaxException error = errors.size() == 1 ? errors.get(0)
                : new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
        return new Parse<>(node, args, pos, error);
    }

    // The arguments after matching one word against a child, or null when it does not match.
    private static <S> Map<String, Object> match(CommandNode<S> child, String word, Map<String, Object> args,
                                                 List<CommandSyntaxException> errors) {
        if (word.isEmpty()) {
            return null;
        }
        if (child.type == null) {
            return word.equals(child.name) ? args : null;
        }
        try {
            Map<String, Object> next = new HashMap<>(args);
            next.put(child.name, child.type.parse(word));
            return next;
        } catch (CommandSyntaxException e) {
            errors.add(e);
            return null;
        }
    }

    private void suggest(CommandNode<S> node, String[] words, int pos, S source, Map<String, Object> args,
                         Set<String> found) {
        String word = words[pos];
        for (CommandNode<S> child : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (pos < words.length - 1) {
                Map<String, Object> next = match(child, word, args, new ArrayList<>());
                if (next != null) {
                    suggest(child, words, pos + 1, source, next, found);
                }
            } else if (child.type == null) {
                if (startsWith(child.name, word)) {
                    found.add(child.name);
                }
            } else if (child.suggestions != null) {
                try {
                    Suggestions suggestions = child.suggestions
                            .getSuggestions(new CommandContext<>(source, args), new SuggestionsBuilder()).join();
                    for (Suggestion suggestion : suggestions.getList()) {
                        // Filters provider results by prefix and keeps tree order; Brigadier
                        // leaves filtering to the provider and sorts merged suggestions.
                        if (startsWith(suggestion.getText(), word)) {
                            found.add(suggestion.getText());
                        }
                    }
                } catch (CommandSyntaxException e) {
                    // a provider that refuses suggests nothing
                }
            }
        }
    }

    private static boolean startsWith(String text, String prefix) {
        return text.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT));
    }
}
