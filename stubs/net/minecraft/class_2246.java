// Stand-in for Minecraft's Blocks (class_2246), not part of the mod: the blocks the mod and the host's setblock name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2246 {
    /** Host: setblock's block names. */
    public static final Map<String, class_2248> BY_NAME = new HashMap<>();

    public static final class_2248 AIR = reg("air", new class_2248());
    public static final class_2248 STONE = reg("stone", new class_2248());
    public static final class_2248 field_10382 = reg("water", new class_2248());
    public static final class_2248 field_10295 = reg("ice", new class_2248());
    public static final class_2248 field_10164 = reg("lava", new class_2248());
    public static final class_2248 field_27098 = reg("lava_cauldron", new class_2248());
    public static final class_2248 field_17350 = reg("campfire", new class_3922());
    public static final class_2248 field_23860 = reg("soul_campfire", new class_3922());
    public static final class_2248 field_10181 = reg("furnace", new class_2248());
    public static final class_2248 field_16333 = reg("smoker", new class_2248());
    public static final class_2248 field_16334 = reg("blast_furnace", new class_2248());
    public static final class_2248 field_10092 = reg("magma_block", new class_2248());
    public static final class_2248 field_10036 = reg("fire", new class_2248());
    public static final class_2248 field_22089 = reg("soul_fire", new class_2248());
    public static final class_2248 WHEAT = reg("wheat", new class_2302());

    /**
     * Only fills this local name map; Minecraft's Blocks registers each block in the game's block
     * registry, and it has no such map.
     */
    private static class_2248 reg(String name, class_2248 block) {
        BY_NAME.put(name, block);
        return block;
    }
}
