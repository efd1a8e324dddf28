// Stand-in for Minecraft's CommandSourceStack: a player running a command, who is sent its replies.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player) {
    public boolean hasPermission(int level) {
        return player.permissionLevel >= level;
    }

    /**
     * broadcastToOps is ignored; the game also relays the message to other operators when it is
     * true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        player.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        player.sendSystemMessage(message);
    }
}
