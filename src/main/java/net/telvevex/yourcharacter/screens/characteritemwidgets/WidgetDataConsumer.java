/*
 * Lets ItemTypeToWidget return a constructor reference that builds the editor for one character
 * item at x, y, wired to the caller's push, pop, refresh and finish callbacks.
 */
package net.telvevex.yourcharacter.screens.characteritemwidgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;

/**
 * The shape of the CharacterItemWidget constructors.
 */
@FunctionalInterface
public interface WidgetDataConsumer {
    CharacterItemWidget<?> accept(int x, int y, CharacterItem widgetCharacterItem, Consumer<YourCharacterWidget> PushWidgetFun, Runnable popWidgetFun, Runnable refreshFun, Runnable onFinish);
}
