// Stand-in for Minecraft's RegistryByteBuf (class_9129), not part of the mod: a growable byte buffer with separate read and write positions.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private ByteBuffer buf = ByteBuffer.allocate(64);
    private int readerIndex;

    public class_9129 method_53002(int value) {
        room(4).putInt(value);
        return this;
    }

    public class_9129 method_52964(boolean value) {
        room(1).put((byte) (value ? 1 : 0));
        return this;
    }

    public int readInt() { return buf.getInt(take(4)); }

    public boolean readBoolean() { return buf.get(take(1)) != 0; }

    private ByteBuffer room(int n) {
        if (buf.remaining() < n) buf = ByteBuffer.allocate(buf.capacity() * 2 + n).put(buf.flip());
        return buf;
    }

    private int take(int n) {
        if (readerIndex + n > buf.position()) throw new IndexOutOfBoundsException("read past the written bytes");
        readerIndex += n;
        return readerIndex - n;
    }
}
