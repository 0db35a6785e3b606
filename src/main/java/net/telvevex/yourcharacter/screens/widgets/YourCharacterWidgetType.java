/*
 * Tags each widget by kind; AdminScreenData's paging and task cycling compare against these.
 */
package net.telvevex.yourcharacter.screens.widgets;

public enum YourCharacterWidgetType {
    Characters,
    CharacterSettings,
    CharacterItem,
    AddCharacterItem,
    AreYouSure,
    ButLikeAreSureThatYouAreSure,
    TextBox,
    PotionModifier,
    PehkuiModifier,
    Null
}
