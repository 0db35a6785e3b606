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
        RPCharacter[] rpc;

        try {
            var tag = buf.m_130260_();

            // 10 = compound tag type
            var list = tag.m_128437_("characters", 10);
            ArrayList<RPCharacter> RPCharacters = new ArrayList<>();

            for (Tag value : list) {
                RPCharacters.add(new RPCharacter((CompoundTag) value));
            }

            rpc = RPCharacters.toArray(new RPCharacter[0]);
        } catch (Exception E) {
            Yourcharacter.LOGGER.error(E.toString());
            rpc = new RPCharacter[0];
        }
        RPCharacters = rpc;
    }

    public CacheUpdatePacket(RPCharacter[] RPCharacters) {
        this.RPCharacters = RPCharacters;
    }

    public void encode(FriendlyByteBuf buf) {
        var list = new ListTag();
        for (RPCharacter characters : RPCharacters) {
            list.add(characters.serializeNBT());
        }

        var tag = new CompoundTag();
        tag.m_128365_("characters", list);

        buf.m_130079_(tag);
    }

    public void apply(Supplier<NetworkManager.PacketContext> contextSupplier) {
        if (!contextSupplier.get().getPlayer().m_20310_(1))
            return;

        Yourcharacter.CharacterCache.clear();

        for (RPCharacter RPCharacter : RPCharacters) {
            if (RPCharacter != null)
                Yourcharacter.CharacterCache.put(RPCharacter.Name.m_7916_(), RPCharacter);
        }
    }
}
