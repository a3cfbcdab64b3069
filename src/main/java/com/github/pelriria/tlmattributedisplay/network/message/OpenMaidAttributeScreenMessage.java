/*
 * Client-to-server request to open the attribute screen for a maid given by entity id. encode
 * writes the id and decode reads it back with the matching m_130242_ call. handle defers the work
 * to the server's main thread, looks up the entity in the sender's level, checks that it is a maid
 * the player may still use, and opens the menu with the id as extra data.
 */
package com.github.pelriria.tlmattributedisplay.network.message;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.pelriria.tlmattributedisplay.inventory.MaidAttributeContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public final class OpenMaidAttributeScreenMessage {
    private final int entityId;

    public OpenMaidAttributeScreenMessage(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(OpenMaidAttributeScreenMessage message, FriendlyByteBuf buf) {
        buf.m_130130_(message.entityId);
    }

    public static OpenMaidAttributeScreenMessage decode(FriendlyByteBuf buf) {
        return new OpenMaidAttributeScreenMessage(buf.m_130242_());
    }

    public static void handle(OpenMaidAttributeScreenMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Work is queued only when the packet arrives on the server side, yet the packet is marked
        // handled in both cases.
        if (context.getDirection().getReceptionSide().isServer()) {
            context.enqueueWork(() -> handle(message, context.getSender()));
        }
        context.setPacketHandled(true);
    }

    private static void handle(OpenMaidAttributeScreenMessage message, @Nullable ServerPlayer player) {
        if (player == null) {
            return;
        }

        // If the id matches no entity in the sender's level, or an entity that is not a maid,
        // nothing happens.
        Entity entity = player.m_9236_().m_6815_(message.entityId);
        if (entity instanceof EntityMaid maid && stillValid(player, maid)) {
            // The id is written again into the open-screen buffer, which is where
            // MaidAttributeContainer.TYPE's factory reads it on the client.
            NetworkHooks.openScreen(player, MaidAttributeContainer.create(maid.m_19879_()), buf -> buf.m_130130_(maid.m_19879_()));
        }
    }

    /**
     * All four checks must hold, the last being that the player can reach the maid within a
     * distance of 3.0.
     */
    private static boolean stillValid(ServerPlayer player, EntityMaid maid) {
        return maid.m_21830_(player) && !maid.m_5803_() && maid.m_6084_() && player.canReach(maid, 3.0D);
    }
}
