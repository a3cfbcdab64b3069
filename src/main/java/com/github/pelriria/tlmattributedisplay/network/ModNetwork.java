/*
 * Creates the mod's network channel and registers its single message type. Both sides report
 * version "1" and accept only an exact match, so a peer with a different version string is
 * refused. init registers the message only on its first call.
 */
package com.github.pelriria.tlmattributedisplay.network;

import com.github.pelriria.tlmattributedisplay.TlmAtrributeDisplay;
import com.github.pelriria.tlmattributedisplay.network.message.OpenMaidAttributeScreenMessage;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(TlmAtrributeDisplay.MOD_ID, "network"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    /**
     * Set by init so that repeated calls return at once instead of registering the message again.
     */
    private static boolean initialized;

    private ModNetwork() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Discriminator 0 identifies the message on the wire, and the direction restricts it to
        // client-to-server traffic.
        CHANNEL.registerMessage(
                0,
                OpenMaidAttributeScreenMessage.class,
                OpenMaidAttributeScreenMessage::encode,
                OpenMaidAttributeScreenMessage::decode,
                OpenMaidAttributeScreenMessage::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );
    }
}
