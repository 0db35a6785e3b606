/*
 * Registers the yourcharacter command tree, where every branch is gated by m_6761_(2) on the root.
 * adminmenu sends the saved character map to the calling player in an AdminScreenPacket. clear
 * without an argument runs AddDefaults, which saves a fixed set of name-only characters. clear
 * with a player calls RPCharacter.clearCharacters for that player. designate appends a known
 * character ID to a player's DesignatedCharacters. Handlers return 1 when they finish and 0 when
 * they stop early; Brigadier passes this back as the command result.
 */
package net.telvevex.yourcharacter.misc;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.architectury.event.events.common.CommandRegistrationEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData;
import net.telvevex.yourcharacter.core.AllPlayerCharacterData.PlayerCharacterData;
import net.telvevex.yourcharacter.core.CharacterSaveData;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.networking.AdminScreenPacket;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class YourCharacterCommands
{
    public static void register()
    {
        // The instance is a CommandRegistrationEvent listener, so its register override receives
        // the dispatcher when commands are built.
        CommandRegistrationEvent.EVENT.register(new YourCharacterCommand());
    }
    
    public static class YourCharacterCommand implements CommandRegistrationEvent
    {
        public static int OpenAdminMenu(CommandContext<CommandSourceStack> ctxt)
        {
            // When m_230897_ is false, the command returns 0 and nothing is sent.
            if (!ctxt.getSource().m_230897_())
                return 0;

            ServerPlayer player = ctxt.getSource().m_230896_();

            // No player from m_230896_ means there is nowhere to send the screen packet.
            if (player == null) return 0;

            CharacterSaveData characterSavedData = CharacterSaveData.getCharacterSavedData(ctxt.getSource().m_81377_());

            // A failure while building or sending the packet is only logged, and the command still
            // returns 1.
            try
            {
                PacketManager.AdminScreenChannel.sendToPlayer(
                    player,
                        new AdminScreenPacket(characterSavedData.getCharacters()));
            }
            catch (Exception e)
            {Yourcharacter.LOGGER.error("Error: " + e.toString());}
            
            return 1;
        }
        
        public static int AddDefaults(CommandContext<CommandSourceStack> context)
        {
            // Each default character is built from its name alone. It is later stored under the
            // string returned by Name.m_7916_().
            ArrayList<RPCharacter> rpCharacters = new ArrayList<>();
            
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Toffee")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Peppermint")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("CherryBerry")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("WaterMelon Punch")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Ocean BlueRasberry")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Blood Rasberry")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Apple Evil")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Chocolate Crook")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Vanilla Villain")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Cinnamon Snitch")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Lemon Liar")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Banana Bastard")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Grape Grunt")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("China")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Jacker")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("ILoveChicken")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("BlueRasberry")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Purple Candy")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Eggroll")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Potions")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Magik")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Brindle")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Marlowe")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Tibbs")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Rainbow")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Skittles")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("KitKat")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Resses")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Cookies")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Art")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("PimIsTheBest")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("LatinasRule")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("FiveGuys")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("BrindlesFoodFury")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("BrindleXCorvin")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("BrindleDownBadForCorvin")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("PleaseStopBrindle")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("ThatPoorPillowBrindle")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("CaptainChina")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("SkeletonMan")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("Skelebro")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("ILoveMen")));
            rpCharacters.add(new RPCharacter(StringTag.m_129297_("AlchemistSteve")));
            
            CharacterSaveData characterSavedData = CharacterSaveData.getCharacterSavedData(context.getSource().m_81377_());
            
            // Equal names would collapse into one entry, with the later one kept.
            HashMap<String, RPCharacter> characterHashMap = new HashMap<>();
            
            for (RPCharacter rpCharacter : rpCharacters)
                characterHashMap.put(rpCharacter.Name.m_7916_(), rpCharacter);

            // Only these defaults are passed to SaveNewCharacters, whereas ServerEvents passes the
            // whole merged saved map.
            characterSavedData.SaveNewCharacters(characterHashMap);
            
            return 1;
        }
        
        @Override
        public void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registry, Commands.CommandSelection selection)
        {
            // requires sits on the root literal, so it guards adminmenu, clear and designate
            // alike.
            dispatcher.register(Commands.m_82127_("yourcharacter")
                .requires(cmd -> cmd.m_6761_(2))
                .then(Commands.m_82127_("adminmenu")
                    .executes(YourCharacterCommand::OpenAdminMenu))
                .then(Commands.m_82127_("clear")
                    .executes(YourCharacterCommand::AddDefaults)
                    .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(YourCharacterCommand::ClearPlayer)))
                .then(Commands.m_82127_("designate")
                    .then(Commands.m_82129_("character", StringArgumentType.string())
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                            .executes(YourCharacterCommand::Designate))
                    )
                )
            );
        }

        private static int ClearPlayer(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
        {
            ServerPlayer player = EntityArgument.m_91474_(context, "player");
            if (player == null) return 0;
            
            RPCharacter.clearCharacters(player, context.getSource().m_81377_());
            
            return 1;
        }

        private static int Designate(CommandContext<CommandSourceStack> context) throws CommandSyntaxException
        {
            CharacterSaveData characterSavedData = CharacterSaveData.getCharacterSavedData(context.getSource().m_81377_());
            Map<String, RPCharacter> characters = characterSavedData.getCharacters();

            String characterID = StringArgumentType.getString(context, "character");

            // The ID is checked against the saved map before any player data is touched, and the
            // error message goes back to the command source.
            if (!characters.containsKey(characterID)) {
                context.getSource().m_81352_(Component.m_237113_("Character ID (" + characterID + ") not found."));
                return 0;
            }

            ServerPlayer player = EntityArgument.m_91474_(context, "player");

            AllPlayerCharacterData playerData = AllPlayerCharacterData.getCharacterSavedData(context.getSource().m_81377_());

            Map<String, PlayerCharacterData> data = playerData.getData();
            // Keyed by the same m_7755_ string that ServerEvents and the join listener use to find
            // this player's data.
            String playerName = player.m_7755_().getString();

            // A first designation creates the player's entry with an empty list and no
            // CurrentCharacter.
            if (!data.containsKey(playerName)) data.put(playerName, new PlayerCharacterData(new ArrayList<>()));

            PlayerCharacterData playerCharacterData = data.get(playerName);

            // There is no duplicate check: designating the same ID twice adds it twice, and
            // SendCacheToPlayers then puts that character in two slots.
            playerCharacterData.DesignatedCharacters.add(characterID);
            // m_77762_ is called on the saved-data object after its map has been changed in place.
            playerData.m_77762_();

            return 1;
        }
    }
}
