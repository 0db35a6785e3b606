/*
 * Stores every roleplay character, keyed by string, as world saved data under the name
 * "charactersavedata". getCharacterSavedData gets the instance from the level returned by the
 * server's m_129880_ call. It passes createSaveData, which turns a compound tag into RPCharacter
 * objects. m_7176_ writes each character's serializeNBT result back under its key, and
 * SaveNewCharacters replaces the whole map before calling m_77762_.
 */
package net.telvevex.yourcharacter.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class CharacterSaveData extends SavedData {
    protected Map<String, RPCharacter> RPCharacters;

    private CharacterSaveData(Map<String, RPCharacter> RPCharacters) {
        this.RPCharacters = RPCharacters;
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        RPCharacters.forEach(
                (k, v) -> compoundTag.m_128365_(k, v.serializeNBT())
        );
        return compoundTag;
    }


    public void SaveNewCharacters(Map<String, RPCharacter> AllCharacters) {
        this.RPCharacters = AllCharacters;
        m_77762_();
    }
    public Map<String, RPCharacter> getCharacters() {
        // Returns the live map, not a copy.
        return this.RPCharacters;
    }

    public static CharacterSaveData getCharacterSavedData(MinecraftServer server) {
        ServerLevel level = server.m_129880_(ServerLevel.f_46428_);
        // When there is no level, the empty instance returned here did not come from the level's
        // storage.
        if (level == null) {
            return new CharacterSaveData(
                    new HashMap<>()
            );
        }
        return level.m_8895_().m_164861_(
                CharacterSaveData::createSaveData,
                () -> new CharacterSaveData(new HashMap<>()),
                "charactersavedata"
        );
    }

    /**
     * Each top-level key becomes one RPCharacter, built from the compound stored under that key.
     */
    static CharacterSaveData createSaveData(CompoundTag compound) {
        HashMap<String, RPCharacter> characters = new HashMap<>();
        for (String allKey : compound.m_128431_()) {
            characters.put(allKey, new RPCharacter(
                    compound.m_128469_(allKey)
            ));
        }
        return new CharacterSaveData(
                characters
        );
    }
}
