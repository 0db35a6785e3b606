/*
 * Client-to-server request whose single string decides what the server does. An empty ID adds the
 * sending player to ServerEvents.PlayersToSendPacket, while a non-empty ID records that player
 * with the ID in ChangePlayersCharacter. The no-argument constructor builds the empty-ID form.
 */
package net.telvevex.yourcharacter.networking;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.telvevex.yourcharacter.events.ServerEvents;
import net.minecraft.network.FriendlyByteBuf;

import org.jetbrains.annotations.NotNull;

public class RequestPacket {
    @NotNull
    final String CharacterID;

    public RequestPacket(FriendlyByteBuf buf) {
        CharacterID = buf.m_130277_();
    }
    public RequestPacket() {
        CharacterID = "";
    }

    public RequestPacket(@NotNull String characterID) {
        CharacterID = characterID;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(CharacterID);
    }

    public void apply(Supplier<NetworkManager.PacketContext> contextSupplier) {
        // Emptiness is the only switch between the two cases, so a character change needs a
        // non-empty ID.
        if (CharacterID.isEmpty()) {
            ServerEvents.PlayersToSendPacket.add(contextSupplier.get().getPlayer());
        } else {
            ServerEvents.ChangePlayersCharacter.put(contextSupplier.get().getPlayer(), CharacterID);
        }
    }
}
