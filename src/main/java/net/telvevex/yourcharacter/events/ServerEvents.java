/*
 * Server post-tick work driven by two shared queues. PlayersToSendPacket holds players who should
 * receive a ScreenCacheUpdatePacket of their designated characters. ChangePlayersCharacter maps
 * players to a character ID to switch to. Each tick answers the send queue first, then applies the
 * switches (undo the old character's items, apply the new one's, cache it in
 * PlayerCharacterCache), then merges Yourcharacter.CharacterCache into the saved character map.
 * Every queue is cleared after it is processed, so each entry acts once.
 */
package net.telvevex.yourcharacter.events;

import dev.architectury.event.events.common.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData.PlayerCharacterData;
import net.telvevex.yourcharacter.core.CharacterSaveData;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.CharacterItemType;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.telvevex.yourcharacter.networking.ScreenCacheUpdatePacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ServerEvents
{
    /**
     * Players waiting for a cache packet, drained by SendCacheToPlayers. The list allows
     * duplicates, and each copy gets its own packet.
     */
    public static final List<Player>            PlayersToSendPacket     = new ArrayList<>();
    /**
     * Player to requested character ID. As a map, a second request for the same player before the
     * next tick replaces the first, so only the last one is applied.
     */
    public static final HashMap<Player, String> ChangePlayersCharacter  = new HashMap<>();
    //--------------------------------------------------------------------------------------------
    public static void registerEvents()
    {
        // register an event on Minecraft Server Tick
        TickEvent.SERVER_POST.register(ServerEvents::OnTick);
    }
    //--------------------------------------------------------------------------------------------
    private static void OnTick(MinecraftServer minecraftServer)
    {
        // Runs before this tick's switches and before the CharacterCache merge, so the packet
        // shows saved characters as they stood when the tick began.
        if (!PlayersToSendPacket.isEmpty())
            SendCacheToPlayers(minecraftServer);
        
        // if we're changing the character
        if (!ChangePlayersCharacter.isEmpty())
        {
            // preload characters
            Map<String, RPCharacter>    characters = CharacterSaveData.getCharacterSavedData(minecraftServer).getCharacters();
            // preload independent data
            AllPlayerCharacterData      characterSavedData = AllPlayerCharacterData.getCharacterSavedData(minecraftServer);

            // Both saved-data objects are loaded once and shared by every switch in this batch.
            // SaveNewCharacters then runs once for the whole batch.
            ChangePlayersCharacter.forEach((player, characterID) -> ChangeCharacter(minecraftServer, characters, characterSavedData, player, characterID));
            // save the new data
            characterSavedData.SaveNewCharacters();
            // clear the change characters when done
            ChangePlayersCharacter.clear();
        }
        
        // if anything is cached, save it
        if (Yourcharacter.CharacterCache.isEmpty())
            return;

        // Each key in CharacterCache either overwrites or deletes the saved character with the
        // same key. Keys that are not in the cache stay untouched.
        CharacterSaveData characterSavedData = CharacterSaveData.getCharacterSavedData(minecraftServer);
        Map<String, RPCharacter> characters = characterSavedData.getCharacters();
        
        Yourcharacter.CharacterCache.forEach((k, v) ->
        {
            // A non-zero Delete.m_7063_() marks the entry for removal; removing an absent key
            // changes nothing. Otherwise the cached character replaces the saved one or is added
            // new.
            if (v.Delete.m_7063_() != 0)
                characters.remove(k);
            else
                characters.put(k,v);
        });

        // The full merged map is passed back, including deletions made through remove above.
        characterSavedData.SaveNewCharacters(characters);
        // clear the cache once written, so it is not merged again on later ticks
        Yourcharacter.CharacterCache.clear();
    }
    //--------------------------------------------------------------------------------------------
    private static void ChangeCharacter(MinecraftServer minecraftServer, Map<String, RPCharacter> characters, AllPlayerCharacterData characterSavedData, Player player, String rpCharacterString)
    {
        // setup player
        ServerPlayer serverPlayer = minecraftServer.m_6846_().m_11259_(player.m_20148_());

        // A player who is no longer online is dropped. The caller clears the queue anyway, so the
        // request is not retried.
        if (serverPlayer == null)
            return;

        // Player data is keyed by this m_7755_ string rather than by m_20148_. SendCacheToPlayers,
        // the join listener and Designate look players up with the same string.
        String serverPlayerStr = serverPlayer.m_7755_().getString();

        RPCharacter rpCharacterToChangeTo = characters.get(rpCharacterString);

        // An unknown character ID changes nothing: the current character and its applied items
        // stay as they were.
        if (rpCharacterToChangeTo == null)
            return;

        Map<String, PlayerCharacterData> data = characterSavedData.getData();

        // A player's first switch creates an entry with an empty designated list. The old
        // character is removed before CurrentCharacter is overwritten, because
        // RemoveCurrentCharacter finds it through that field.
        PlayerCharacterData playerCharacterData = data.computeIfAbsent(serverPlayerStr,
            k -> new PlayerCharacterData(new ArrayList<>()));

        // if we have a current character
        if (playerCharacterData.CurrentCharacter != null && !playerCharacterData.CurrentCharacter.isEmpty())
            RemoveCurrentCharacter(minecraftServer, characters, playerCharacterData, serverPlayer);

        // setup and load the new player values
        playerCharacterData.CurrentCharacter = rpCharacterString;

        // Each item of the new character gets OnSet, in list order.
        for (CharacterItem characterItem : rpCharacterToChangeTo.CharacterItems)
            characterItem.OnSet(serverPlayer, minecraftServer);

        // Caching by m_20148_ lets the respawn, quit and periodic handlers in ServerListenerEvents
        // reach the active character without reading saved data.
        Yourcharacter.PlayerCharacterCache.put(serverPlayer.m_20148_(), rpCharacterToChangeTo);
    }
    //--------------------------------------------------------------------------------------------
    private static void RemoveCurrentCharacter(MinecraftServer minecraftServer, Map<String, RPCharacter> characters, PlayerCharacterData playerCharacterData, ServerPlayer serverPlayer)
    {
        RPCharacter rpCharacter = characters.get(playerCharacterData.CurrentCharacter);

        // invalid character, do full clear
        if (rpCharacter == null)
        {
            // The saved ID no longer resolves, for example after a CharacterCache merge deleted
            // it, so its items are unknown. Instead, OnRemove.Remove of every CharacterItemType is
            // run.
            for (CharacterItemType value : CharacterItemType.values())
                value.OnRemove.Remove(minecraftServer, serverPlayer);

            return;
        }

        // Only the items this character applied are undone, each through its own OnRemove.
        for (CharacterItem characterItem : rpCharacter.CharacterItems)
            characterItem.OnRemove(serverPlayer, minecraftServer);
    }
    //--------------------------------------------------------------------------------------------
    private static void SendCacheToPlayers(MinecraftServer minecraftServer)
    {
        Map<String, PlayerCharacterData> playerCharacters = AllPlayerCharacterData.getCharacterSavedData(minecraftServer).getData();
        Map<String, RPCharacter>         characters       = CharacterSaveData.getCharacterSavedData(minecraftServer).getCharacters();

        // for all the players Waiting
        for (Player player : PlayersToSendPacket)
        {
            // Players are looked up again through the server's player list. The queued Player
            // object may be stale.
            ServerPlayer serverPlayer = minecraftServer.m_6846_().m_11259_(player.m_20148_());

            // player has left the server
            if (serverPlayer == null)
                continue;

            // player is missing information
            if (!playerCharacters.containsKey(serverPlayer.m_7755_().getString()))
                continue;

            // The same m_7755_ string used when the entry was created in ChangeCharacter or
            // Designate.
            PlayerCharacterData playerData = playerCharacters.get(serverPlayer.m_7755_().getString());

            // One slot per designated key. A key with no saved character leaves null in its slot,
            // which the packet skips, so a list of 3 keys with 1 missing sends 2 characters.
            RPCharacter[] rpCharacters = new RPCharacter[playerData.DesignatedCharacters.size()];

            for (int i = 0; i < playerData.DesignatedCharacters.size(); i++)
                rpCharacters[i] = characters.get(playerData.DesignatedCharacters.get(i));

            // Sent even when the array is empty or all null, for example when a player has no
            // designations.
            PacketManager.ScreenCache.sendToPlayer(serverPlayer, new ScreenCacheUpdatePacket(rpCharacters));
        }

        // Cleared after the loop, so skipped players (gone, or with no data) are not retried on
        // later ticks.
        PlayersToSendPacket.clear();
    }
}
