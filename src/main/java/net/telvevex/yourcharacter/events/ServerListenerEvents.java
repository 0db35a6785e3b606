/*
 * Keeps a player's active character applied across player events. On join, the saved
 * CurrentCharacter found under the player's m_7755_ string is looked up, and load is called on it.
 * On quit and respawn, the character cached under m_20148_ in PlayerCharacterCache is unloaded or
 * has OnRespawn run on each item. Every eleventh server tick, each cached character's items get
 * OnTick for their online player. Only join reads saved data; the other three handlers read just
 * the cache filled by ServerEvents.
 */
package net.telvevex.yourcharacter.events;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.concurrent.atomic.AtomicInteger;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData.PlayerCharacterData;
import net.telvevex.yourcharacter.core.CharacterSaveData;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class ServerListenerEvents
{
    public static void registerEvents()
    {
        // Server Listeners are similar to common events
        TickEvent   .SERVER_POST        .register(ServerListenerEvents::OnTick);
        PlayerEvent .PLAYER_JOIN        .register(ServerListenerEvents::OnJoin);
        PlayerEvent .PLAYER_QUIT        .register(ServerListenerEvents::OnQuit);
        PlayerEvent .PLAYER_RESPAWN     .register(ServerListenerEvents::OnRespawn);
    }
    //--------------------------------------------------------------------------------------------
    private static void OnRespawn(ServerPlayer serverPlayer, boolean conqueredEnd)
    {
        // Players who never switched during this session have no cache entry and are skipped.
        RPCharacter rpCharacter = Yourcharacter.PlayerCharacterCache.get(serverPlayer.m_20148_());
        
        if (rpCharacter == null) return;
        
        for (CharacterItem characterItem : rpCharacter.CharacterItems)
            characterItem.OnRespawn(serverPlayer, serverPlayer.f_8924_);
    }
    //--------------------------------------------------------------------------------------------
    private static void OnQuit(ServerPlayer serverPlayer)
    {
        MinecraftServer server = serverPlayer.f_8924_;
        
        RPCharacter rpCharacter = Yourcharacter.PlayerCharacterCache.get(serverPlayer.m_20148_());
        
        if (rpCharacter == null) return;
        
        // The cache entry itself is left in place here. The periodic tick skips it while the
        // player is offline.
        rpCharacter.unload(serverPlayer, server);
    }
    //--------------------------------------------------------------------------------------------
    private static void OnJoin(ServerPlayer serverPlayer)
    {
        MinecraftServer server = serverPlayer.f_8924_;
        
        CharacterSaveData           characterSavedData = CharacterSaveData          .getCharacterSavedData(server);
        AllPlayerCharacterData      AllPlayerData      = AllPlayerCharacterData     .getCharacterSavedData(server);

        // With no saved entry, the player was never designated or switched, so nothing is loaded.
        PlayerCharacterData playerCharacterData = AllPlayerData.getData().get(serverPlayer.m_7755_().getString());
        
        if (playerCharacterData == null) return;
        
        RPCharacter rpCharacter = characterSavedData.getCharacters().get(playerCharacterData.CurrentCharacter);
        
        // An empty or deleted CurrentCharacter resolves to null, and the join loads nothing.
        if (rpCharacter == null) return;

        rpCharacter.load(serverPlayer, server);
    }
    //--------------------------------------------------------------------------------------------
    protected static AtomicInteger counter = new AtomicInteger(0);
    private static void OnTick(MinecraftServer minecraftServer)
    {
        // getAndIncrement returns 0 through 9 on ten skipped ticks, then 10 on the eleventh, which
        // runs and resets to 0. So items tick once every 11 server ticks.
        if (counter.getAndIncrement() < 10)
            return;
        
        counter.set(0);
        
        PlayerList playerList = minecraftServer.m_6846_();
        Yourcharacter.PlayerCharacterCache.forEach((k, v) ->
        {
            // Cached characters of offline players are skipped but stay in the cache.
            ServerPlayer player = playerList.m_11259_(k);
            if (player == null) return;
            for (CharacterItem characterItem : v.CharacterItems)
                characterItem.OnTick(player, minecraftServer);
        });
    }
    //--------------------------------------------------------------------------------------------
}
