package net.telvevex.yourcharacter.screens.characteritemwidgets;

import net.telvevex.yourcharacter.core.characteritems.CharacterItemType;

import org.jetbrains.annotations.Nullable;

/**
 * Maps each CharacterItemType to its widget. A new constant needs a case here, or it gets null.
 */
public class ItemTypeToWidget {
    @Nullable
    public static WidgetDataConsumer GetWidget(CharacterItemType itemType) {
        WidgetDataConsumer widget = null;
        switch (itemType) {
            case DelayedCommandListEnum -> widget = DelayedCommandListWidget::new;
            case PotionModifierEnum -> widget = PotionModifierWidget::new;
            case PehkuiModifierEnum -> widget = PehkuiModifierWidget::new;
        }
        return widget;
    }
}
