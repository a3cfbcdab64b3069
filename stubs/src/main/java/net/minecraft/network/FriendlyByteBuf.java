// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer with VarInt writes and reads.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int m_130242_() {
        if (in == null) {
            in = out.toByteArray();
        }
        int value = 0;
        // Unlike Minecraft's readVarInt, this checks no five-byte limit while decoding.
        for (int shift = 0; ; shift += 7) {
            byte next = in[readIndex++];
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
    }
}
