/*
 * Carries a name-to-character map to the client, which replaces CharacterCache with it and queues
 * an AdminScreen holding the same characters. The map travels as one compound tag whose keys are
 * the map keys and whose values are each character's serializeNBT output, so the buffer
 * constructor rebuilds the map that encode wrote.
 */
package net.telvevex.yourcharacter.networking;

import dev.architectury.networking.NetworkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.events.ClientEvents;
import net.telvevex.yourcharacter.screens.AdminScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class AdminScreenPacket {
    public final Map<String, RPCharacter> RPCharacters;

    public AdminScreenPacket(FriendlyByteBuf buf) {
        var tag = buf.m_130260_();

        RPCharacters = new HashMap<>();

        // Each key of the compound becomes a map key, and its nested compound is turned back into
        // an RPCharacter.
        for (String allKey : tag.m_128431_()) {
            RPCharacters.put(allKey, new RPCharacter(tag.m_128469_(allKey)));
        }
    }

    public AdminScreenPacket(RPCharacter[] RPCharacters) {
        HashMap<String, RPCharacter> characterHashMap = new HashMap<>();

        // Keys come from Name.m_7916_(), so two characters giving the same string collide and the
        // later one in the array wins.
        for (RPCharacter character : RPCharacters) {
            characterHashMap.put(character.Name.m_7916_(), character);
        }

        this.RPCharacters = characterHashMap;
    }

    public AdminScreenPacket(Map<String, RPCharacter> RPCharacters) {
        this.RPCharacters = RPCharacters;
    }

    public void encode(FriendlyByteBuf buf) {
        var compound = new CompoundTag();
        RPCharacters.forEach((k, v) -> compound.m_128365_(k, v.serializeNBT()));

        buf.m_130079_(compound);
    }

    public void apply(Supplier<NetworkManager.PacketContext> contextSupplier) {
        // Clearing first drops entries for characters absent from this packet, so the cache ends
        // up holding exactly the sent map.
        Yourcharacter.CharacterCache.clear();
        Yourcharacter.CharacterCache.putAll(RPCharacters);

        AdminScreen adminScreen = new AdminScreen();

        adminScreen.adminScreenData.RPCharacters.addAll(RPCharacters.values());

        // The screen is not opened here; it is stored in ClientEvents.ScreenToOpenOnNextTick
        // instead.
        ClientEvents.ScreenToOpenOnNextTick.set(adminScreen);
    }
}
