// Stand-in for Forge's NetworkEvent: the Context a message handler gets; queued work runs after the handler.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private final List<Runnable> work = new ArrayList<>();

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void enqueueWork(Runnable runnable) {
            work.add(runnable);
        }

        /** Nothing here reports unhandled packets, so this has nothing to record. */
        public void setPacketHandled(boolean packetHandled) {
        }

        /** The main thread's turn: runs the queued work. */
        public void runWork() {
            work.forEach(Runnable::run);
        }
    }
}
