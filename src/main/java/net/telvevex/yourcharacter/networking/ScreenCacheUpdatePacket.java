/*
 * Sends characters to the client like CacheUpdatePacket, but on arrival it replaces CharacterCache
 * with no player check and then queues a CharacterScreen. Encoding uses the same "characters" list
 * layout, so either packet's decoder reads the other's payload. Decoding has no try/catch, so a
 * malformed entry makes the constructor throw rather than yield an empty array.
 */
package net.telvevex.yourcharacter.networking;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.events.ClientEvents;
import net.telvevex.yourcharacter.screens.CharacterScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;

public class ScreenCacheUpdatePacket {
    public final RPCharacter[] RPCharacters;

    public ScreenCacheUpdatePacket(FriendlyByteBuf buf) {
        var tag = buf.m_130260_();

        // 10 = compound tag type
        var list = tag.m_128437_("characters", 10);
        ArrayList<RPCharacter> characterList = new ArrayList<>();

        // The list was read with element type 10, so each entry is cast straight to CompoundTag.
        for (Tag value : list) {
            characterList.add(new RPCharacter((CompoundTag) value));
        }

        this.RPCharacters = characterList.toArray(new RPCharacter[0]);
    }

    public ScreenCacheUpdatePacket(RPCharacter[] RPCharacters) {
        this.RPCharacters = RPCharacters;
    }

    public void encode(FriendlyByteBuf buf) {
        var list = new ListTag();
        // A designated ID with no saved character leaves a null slot, which is skipped.
        for (RPCharacter rpCharacter : RPCharacters) {
            if (rpCharacter != null)
                list.add(rpCharacter.serializeNBT());
        }

        var tag = new CompoundTag();
        tag.m_128365_("characters", list);

        buf.m_130079_(tag);
    }

    public void apply(Supplier<NetworkManager.PacketContext> contextSupplier) {
        // Clearing first means characters absent from this packet vanish from the cache before the
        // screen is queued.
        Yourcharacter.CharacterCache.clear();

        for (RPCharacter rpCharacter : RPCharacters) {
            if (rpCharacter != null)
                Yourcharacter.CharacterCache.put(rpCharacter.Name.m_7916_(), rpCharacter);
        }

        // The CharacterScreen is created only after the cache is refilled, and it is stored in
        // ClientEvents rather than shown here.
        ClientEvents.ScreenToOpenOnNextTick.set(new CharacterScreen());
    }
}
