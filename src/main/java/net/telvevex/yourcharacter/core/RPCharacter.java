/*
 * Represents one roleplay character: a name, a display name, a description, a delete flag and an
 * array of character items, all written to and read from a compound tag. load and unload apply the
 * items to a player through their OnLoad and OnUnload hooks and keep
 * Yourcharacter.PlayerCharacterCache in step. That cache is keyed by UUID, so each player has at
 * most one loaded character. clearCharacters instead calls the remove hook of every item type,
 * whatever is loaded.
 */
package net.telvevex.yourcharacter.core;

import java.util.ArrayList;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.CharacterItemType;
import net.telvevex.yourcharacter.core.characteritems.CharacterItemUtility;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class RPCharacter implements NBTSerializable {

    public StringTag Name;
    public StringTag DisplayName;
    public StringTag Description = StringTag.m_129297_("Unimplimented Description");
    public ByteTag Delete = ByteTag.f_128256_;
    /**
     * Slots can be null after reading, and every loop over this array skips null entries.
     */
    public CharacterItem[] CharacterItems = new CharacterItem[0];

    public boolean edited = false;

    /**
     * DisplayName starts as the very same tag object as Name.
     */
    public RPCharacter(StringTag name) {
        this.Name = name;
        this.DisplayName = this.Name;
    }

    public RPCharacter(CompoundTag compoundTag) {
        this.deserializeNBT(compoundTag);
    }

    /**
     * A null Name is written as the string "Null", while a null DisplayName, Description or Delete
     * is left out. Null item slots are dropped, so the list can be shorter than the array: an
     * array of [a, null, b] writes two entries and reads back as a two-slot array.
     */
    public CompoundTag serializeNBT() {
        CompoundTag compoundTag = new CompoundTag();
        if (Name != null)
            compoundTag.m_128365_("Name", Name);
        else {
            compoundTag.m_128359_("Name", "Null");
        }
        if (DisplayName != null)
            compoundTag.m_128365_("DisplayName", DisplayName);
        if (Description != null)
            compoundTag.m_128365_("Description", Description);
        if (Delete != null)
            compoundTag.m_128365_("Delete", Delete);
        ListTag characterItems = new ListTag();
        for (CharacterItem characterItem : CharacterItems) {
            if (characterItem != null)
                characterItems.add(characterItem.serializeNBT());
        }
        compoundTag.m_128365_("CharacterItems", characterItems);
        return compoundTag;
    }

    public void deserializeNBT(CompoundTag tag) {
        // A null tag leaves every field as it was. Coming from the tag constructor, that means the
        // field defaults above, with Name and DisplayName null.
        if (tag == null)
        {
            return;
        }
        this.Name = (StringTag) tag.m_128423_("Name");
        this.DisplayName = (StringTag) tag.m_128423_("DisplayName");
        // A missing DisplayName falls back to Name, and a missing Description becomes an empty
        // string rather than the field default.
        if (this.DisplayName == null) {
            this.DisplayName = this.Name;
        }
        this.Description = (StringTag) tag.m_128423_("Description");
        if (this.Description == null)
            this.Description = StringTag.m_129297_("");
        this.Delete = (ByteTag) tag.m_128423_("Delete");
        if (this.Delete == null)
            this.Delete = ByteTag.m_128273_(false);
        // 10 = compound tag type
        ListTag characterItems = tag.m_128437_("CharacterItems", 10);
        // With no items, the method returns before touching CharacterItems, so an object that is
        // read again keeps its previous items.
        if (characterItems.isEmpty()) {
            return;
        }

        ArrayList<String> values = new ArrayList<>();
        for (CharacterItemType value : CharacterItemType.values()) {
            values.add(value.name());
        }

        // A slot stays null when its Type string is empty, when it is not a CharacterItemType
        // name, or when GetCharacterItem throws. Checking the name list first keeps unknown names
        // away from valueOf, which throws for them.
        this.CharacterItems = new CharacterItem[characterItems.size()];
        for (int i = 0; i < characterItems.size(); i++) {
            CompoundTag characterItemNBT = (CompoundTag) characterItems.get(i);
            String type = characterItemNBT.m_128461_("Type");
            if (type.isEmpty()
            ) {

                continue;
            }
            try {
                if (values.contains(type)) {
                    CharacterItemType Type = CharacterItemType.valueOf(type);
                    this.CharacterItems[i] = CharacterItemUtility.GetCharacterItem(Type, characterItemNBT);
                }

            }
            catch (Exception e) {
                Yourcharacter.LOGGER.error(e.toString());
            }
        }
    }


    public void load(ServerPlayer player, MinecraftServer server) {
        // Any character already cached for this player gets its OnUnload calls first; then this
        // character's items run OnLoad and it takes the cache slot.
        if (Yourcharacter.PlayerCharacterCache.containsKey(player.m_20148_())) {
            unload(player, server);
        }
        for (CharacterItem characterItem : CharacterItems) {
            if (characterItem != null)
                characterItem.OnLoad(player, server);
        }
        Yourcharacter.PlayerCharacterCache.put(player.m_20148_(), this);
    }

    public void unload(ServerPlayer player, MinecraftServer server) {
        if (!Yourcharacter.PlayerCharacterCache.containsKey(player.m_20148_())) {
            return;
        }
        // Iterates the cached character's items, not this object's, so calling unload on any
        // RPCharacter unloads the one actually loaded.
        for (CharacterItem characterItem : Yourcharacter.PlayerCharacterCache.get(player.m_20148_()).CharacterItems) {
            if (characterItem != null)
                characterItem.OnUnload(player, server);
        }
        Yourcharacter.PlayerCharacterCache.remove(player.m_20148_());
    }

    /**
     * Calls every item type's OnRemove hook on the player without reading or changing
     * PlayerCharacterCache.
     */
    public static void clearCharacters(ServerPlayer serverPlayer, MinecraftServer server) {
        for (CharacterItemType value : CharacterItemType.values()) {
            value.OnRemove.Remove(server, serverPlayer);
        }
    }

}
