// Stand-in for Forge's SimpleChannel: messages by discriminator, sent from the client to the server through a byte buffer.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final ResourceLocation name;
    public final Supplier<String> version;
    public final Predicate<String> clientAccepts;
    public final Predicate<String> serverAccepts;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (byIndex.containsKey(index)) {
            throw new IllegalStateException("Discriminator " + index + " is registered twice on " + name);
        }
        // The direction argument is dropped, so every message is handled as server-bound, while
        // Forge drops packets arriving in a direction they were not registered for.
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byIndex.put(index, message);
        byClass.put(type, message);
    }

    public void sendToServer(Object message) {
        // The message is decoded and handled at once on the calling thread, with the local player
        // as sender, whereas Forge sends it over the connection and the server handles it later.
        receive(encode(message), Minecraft.m_91087_().player);
    }

    /** The discriminator, then the message, as they go over the wire. */
    @SuppressWarnings("unchecked")
    public <M> FriendlyByteBuf encode(M message) {
        Message<M> registered = (Message<M>) byClass.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf().m_130130_(registered.index);
        registered.encoder.accept(message, buf);
        return buf;
    }

    /** The server's side: decodes, hands the message to its handler, then runs the queued work. */
    public void receive(FriendlyByteBuf buf, ServerPlayer sender) {
        byIndex.get(buf.m_130242_()).handle(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void handle(FriendlyByteBuf buf, NetworkEvent.Context context) {
            handler.accept(decoder.apply(buf), () -> context);
            context.runWork();
        }
    }
}
