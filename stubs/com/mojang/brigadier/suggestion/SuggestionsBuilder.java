// Stand-in for Brigadier's SuggestionsBuilder, not part of the mod: collects texts a provider suggests.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final List<Suggestion> list = new ArrayList<>();

    public SuggestionsBuilder suggest(String text) {
        list.add(new Suggestion(text));
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions(List.copyOf(list)));
    }
}
