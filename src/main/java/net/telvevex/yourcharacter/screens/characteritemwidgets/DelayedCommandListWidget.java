/*
 * Panel for a DelayedCommandList. Its init installs an empty row list, so it draws only the scroll
 * handle, and a click in the list area finds no row and returns false. The item is the one passed
 * in when it already has that type; otherwise it is a fresh DelayedCommandList.
 */
package net.telvevex.yourcharacter.screens.characteritemwidgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.DelayedCommandList;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DelayedCommandListWidget extends CharacterItemWidget<DelayedCommandList> {
    public static final ResourceLocation UI = Yourcharacter.resource("textures/ui/ui.png");

    public DelayedCommandListWidget(int x, int y, @Nullable CharacterItem widgetCharacterItem, Consumer<YourCharacterWidget> PushWidgetFun, Runnable popWidgetFun, Runnable refreshFun, Runnable onFinish){
        super(x, y, widgetCharacterItem, PushWidgetFun, popWidgetFun, refreshFun, onFinish);
    }

    @Override
    public @NotNull DelayedCommandList getOrNewCharacterItem(@Nullable CharacterItem charItem) {
        // A null argument fails instanceof, so it also gets a new, empty item.
        if(charItem instanceof DelayedCommandList delayedCommandList){
            return delayedCommandList;
        }else{
            return new DelayedCommandList();
        }
    }

    @Override
    public void init() {
        // Replaces Buttons instead of adding to it, so calling init again still leaves the list
        // empty.
        Buttons = generateButtons();
    }


    private static List<CharacterItemButton> generateButtons() {
        return new ArrayList<>();
    }

    @Override
    public YourCharacterWidgetType getWidgetType() {
        return null;
    }
}
