// Stand-in for Forge's NetworkRegistry: makes channels and checks their versions when the game connects.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
        CHANNELS.add(channel);
        return channel;
    }

    /** The client and the server run the same mod here, so each side offers the version its own supplier gives. */
    public static void checkVersions() {
        for (SimpleChannel channel : CHANNELS) {
            String version = channel.version.get();
            if (!channel.clientAccepts.test(version) || !channel.serverAccepts.test(version)) {
                throw new IllegalStateException("Connection refused: channel " + channel.name + " rejects version " + version);
            }
        }
    }
}
