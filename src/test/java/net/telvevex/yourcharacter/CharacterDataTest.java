/*
 * Reads characters, their items and the players' data straight from hand-built tags. It checks
 * that missing keys give defaults and that items which cannot be read become null slots. The item
 * helper builds each item tag, and writing the character back shows which of those slots survive.
 */
package net.telvevex.yourcharacter;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData.PlayerCharacterData;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.DelayedCommandList;
import net.telvevex.yourcharacter.core.characteritems.Operation;
import net.telvevex.yourcharacter.core.characteritems.PehkuiModifier;
import net.telvevex.yourcharacter.core.characteritems.PotionModifier;

import org.junit.jupiter.api.Test;

/** Reading characters, their items and the players' data back from tags. */
class CharacterDataTest {
    /**
     * Sets Type first, then takes the rest as key, value pairs, so the varargs must come in an
     * even count or the last key indexes past the end.
     */
    private static CompoundTag item(String type, String... keysAndValues) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Type", type);
        for (int i = 0; i < keysAndValues.length; i += 2) tag.m_128359_(keysAndValues[i], keysAndValues[i + 1]);
        return tag;
    }

    @Test
    void missingKeysFallBackToDefaults() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", "Toffee");
        ListTag strings = new ListTag();
        strings.add(StringTag.m_129297_("PotionModifierEnum"));
        tag.m_128365_("CharacterItems", strings);

        // The item list holds a string instead of item tags and comes back as zero items, not one
        // null slot; a missing description reads as empty and Delete reads as 0.
        RPCharacter character = new RPCharacter(tag);
        assertEquals("Toffee", character.DisplayName.m_7916_());
        assertEquals("", character.Description.m_7916_());
        assertEquals(0, character.Delete.m_7063_());
        assertEquals(0, character.CharacterItems.length);
    }

    @Test
    void unreadableItemsStayEmptySlots() {
        ListTag items = new ListTag();
        items.add(item("PotionModifierEnum"));
        items.add(item(""));
        items.add(item("LayerEnum"));
        items.add(item("PehkuiModifierEnum", "NumOperation", "Divide"));
        items.add(item("DelayedCommandListEnum", "CommandListPurpose", "Nope"));
        items.add(item("PehkuiModifierEnum"));
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", "Toffee");
        tag.m_128365_("CharacterItems", items);

        // Of the six tags, an empty type, the LayerEnum type and an operation named Divide each
        // leave a null slot, while an odd CommandListPurpose does not. Items with no keys take
        // defaults: minecraft:speed at amplifier 0, and pehkui:base with Add.
        RPCharacter character = new RPCharacter(tag);
        assertEquals(6, character.CharacterItems.length);
        assertNull(character.CharacterItems[1]);
        assertNull(character.CharacterItems[2]);
        assertNull(character.CharacterItems[3]);
        PotionModifier potion = (PotionModifier) character.CharacterItems[0];
        assertEquals(new ResourceLocation("minecraft", "speed"), potion.Effect);
        assertEquals(0, potion.amplifier);
        assertEquals(DelayedCommandList.CommandListTrigger.General, ((DelayedCommandList) character.CharacterItems[4]).commandListTrigger);
        PehkuiModifier pehkui = (PehkuiModifier) character.CharacterItems[5];
        assertEquals(new ResourceLocation("pehkui", "base"), pehkui.ScaleType);
        assertEquals(Operation.Add, pehkui.NumOperation);

        // Writing drops the null slots: 6 read minus 3 unreadable leaves 3 tags of type 10, the
        // NBT compound type id.
        assertEquals(3, character.serializeNBT().m_128437_("CharacterItems", 10).size());
    }

    @Test
    void playerDataReadsMissingKeysAndWritesNoCurrentAsEmpty() {
        PlayerCharacterData empty = new PlayerCharacterData(new CompoundTag());
        assertTrue(empty.DesignatedCharacters.isEmpty());
        assertNull(empty.CurrentCharacter);

        // A null current character is written so that it reads back as an empty string, not null.
        PlayerCharacterData readBack = new PlayerCharacterData(empty.serializeNBT());
        assertEquals("", readBack.CurrentCharacter);
    }
}
