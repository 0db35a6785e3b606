/*
 * Sends an array of characters to the client as a list under the "characters" key of one compound
 * tag. If the receiving player passes the m_20310_(1) check, apply rebuilds CharacterCache from
 * that list, keyed by each character's Name string. Decoding failures are logged and produce an
 * empty array instead of propagating, so a bad payload that passes the check leaves the cache
 * empty.
 */
package net.telvevex.yourcharacter.networking;

import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;

public class CacheUpdatePacket {
    public final RPCharacter[] RPCharacters;

    public CacheUpdatePacket(FriendlyByteBuf buf) {
        RPCharacter[] rpCharacters;

        try {
            var tag = buf.m_130260_();

            // 10 = compound tag type
            var list = tag.m_128437_("characters", 10);
            ArrayList<RPCharacter> characterList = new ArrayList<>();

            for (Tag value : list) {
                characterList.add(new RPCharacter((CompoundTag) value));
            }

            rpCharacters = characterList.toArray(new RPCharacter[0]);
        } catch (Exception e) {
            Yourcharacter.LOGGER.error(e.toString());
            rpCharacters = new RPCharacter[0];
        }
        RPCharacters = rpCharacters;
    }

    public CacheUpdatePacket(RPCharacter[] RPCharacters) {
        this.RPCharacters = RPCharacters;
    }

    public void encode(FriendlyByteBuf buf) {
        var list = new ListTag();
        // Array order is kept in the list, so the decoder gets the characters back in the same
        // order.
        for (RPCharacter rpCharacter : RPCharacters) {
            list.add(rpCharacter.serializeNBT());
        }

        var tag = new CompoundTag();
        tag.m_128365_("characters", list);

        buf.m_130079_(tag);
    }

    public void apply(Supplier<NetworkManager.PacketContext> contextSupplier) {
        // When the player fails this check the packet is ignored and the existing cache stays as
        // it was.
        if (!contextSupplier.get().getPlayer().m_20310_(1))
            return;

        Yourcharacter.CharacterCache.clear();

        // Null entries are skipped, and characters whose Name strings match overwrite each other,
        // leaving the later one.
        for (RPCharacter rpCharacter : RPCharacters) {
            if (rpCharacter != null)
                Yourcharacter.CharacterCache.put(rpCharacter.Name.m_7916_(), rpCharacter);
        }
    }
}
