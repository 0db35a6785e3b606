/*
 * Gives each widget a type tag and its AbstractWidget; AddButton, ScrollOffset and popUp default
 * to nothing, 0 and false.
 */
package net.telvevex.yourcharacter.screens.widgets;

import net.minecraft.client.gui.components.AbstractWidget;

public interface YourCharacterWidget {
    YourCharacterWidgetType getWidgetType();
    AbstractWidget getWidget();
    default void AddButton(){}
    default int ScrollOffset(){
        return 0;
    }
    default boolean popUp(){return false;}

}
