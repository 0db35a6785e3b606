/*
 * Keeps, for each string key, the characters a player may use and the one that is current, and
 * stores that map as world saved data. getCharacterSavedData asks the server's level for the
 * instance named "playercharacterdata" through m_8895_().m_164861_. It passes createSaveData as
 * the tag reader and a factory that makes an empty map. Each key maps to a nested
 * PlayerCharacterData, which reads and writes its own compound tag. Callers either replace the
 * whole map or edit the live map returned by getData, and then call SaveNewCharacters.
 */
package net.telvevex.yourcharacter.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AllPlayerCharacterData extends SavedData {
    protected Map<String, PlayerCharacterData> PlayersCharacterData;

    private AllPlayerCharacterData(Map<String, PlayerCharacterData> PlayersCharacterData) {
        this.PlayersCharacterData = PlayersCharacterData;
    }

    /**
     * Writes each player's entry into the given tag under that player's key, using the nested
     * serializeNBT, and returns the same tag it was given.
     */
    @NotNull
    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        PlayersCharacterData.forEach(
                (k, v) -> compoundTag.m_128365_(k, v.serializeNBT())
        );
        return compoundTag;
    }

    public void SaveNewCharacters(Map<String, PlayerCharacterData> AllPlayerData) {
        this.PlayersCharacterData = AllPlayerData;
        m_77762_();
    }
    /**
     * Calls m_77762_ without replacing the map, for edits made in place to the map returned by
     * getData.
     */
    public void SaveNewCharacters() {
        m_77762_();
    }

    /**
     * Returns the live map rather than a copy, so changes to it alter this instance directly.
     */
    public Map<String, PlayerCharacterData> getData() {
        return this.PlayersCharacterData;
    }

    public static AllPlayerCharacterData getCharacterSavedData(MinecraftServer server) {
        ServerLevel level = server.m_129880_(ServerLevel.f_46428_);
        // When the lookup yields no level, a fresh empty instance is returned that did not come
        // from the level's storage.
        if (level == null) {
            return new AllPlayerCharacterData(
                    new HashMap<>()
            );
        }
        return level.m_8895_().m_164861_(
                AllPlayerCharacterData::createSaveData,
                () -> new AllPlayerCharacterData(new HashMap<>()),
                "playercharacterdata"
        );
    }

    /**
     * Builds one PlayerCharacterData for each top-level key of the tag, passing that key's nested
     * compound to the tag constructor.
     */
    static AllPlayerCharacterData createSaveData(CompoundTag compound) {
        Map<String, PlayerCharacterData> data = new HashMap<>();
        for (String key : compound.m_128431_()) {
            data.put(key, new PlayerCharacterData(
                    compound.m_128469_(key))
            );
        }
        return new AllPlayerCharacterData(
                data
        );
    }

    /**
     * Per-player record: the list of character names the player may use, and the name currently
     * selected, or null when none is set.
     */
    public static class PlayerCharacterData {
        @NotNull
        public final List<String> DesignatedCharacters;
        @Nullable
        public String CurrentCharacter = null;
        public PlayerCharacterData(@NotNull List<String> designatedCharacters) {
            DesignatedCharacters = designatedCharacters;
        }
        public PlayerCharacterData(CompoundTag compoundTag) {
            // A missing DesignatedCharacters list gives an empty list, and CurrentCharacter stays
            // null unless its key is present.
            ArrayList<String> characters = new ArrayList<>();

            if (compoundTag.m_128441_("DesignatedCharacters"))
            {
                // 8 = string tag type
                for (Tag tag : compoundTag.m_128437_("DesignatedCharacters", 8)) {
                    characters.add(tag.m_7916_());
                }
            }
            DesignatedCharacters = characters;
            if (compoundTag.m_128441_("CurrentCharacter"))
            {
                CurrentCharacter = compoundTag.m_128461_("CurrentCharacter");
            }
        }
        public CompoundTag serializeNBT() {
            CompoundTag compoundTag = new CompoundTag();
            ListTag listTag = new ListTag();
            for (String designatedCharacter : DesignatedCharacters) {
                listTag.add(
                        StringTag.m_129297_(designatedCharacter)
                );
            }
            compoundTag.m_128365_(
                    "DesignatedCharacters",
                    listTag
            );
            // A null CurrentCharacter is written as an empty string, so this key is always present
            // in the output.
            compoundTag.m_128359_("CurrentCharacter", CurrentCharacter == null ? "" : CurrentCharacter);
            return compoundTag;
        }
    }
}
