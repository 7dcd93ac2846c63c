// Stand-in for Brigadier's CommandSyntaxException, not part of the mod: a refused command and its message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
