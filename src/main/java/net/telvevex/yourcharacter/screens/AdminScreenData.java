package net.telvevex.yourcharacter.screens;

import java.util.ArrayList;
import java.util.Arrays;

import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;

/**
 * State shared by the admin and character screens. The last entry of widgetStack is on screen.
 */
public class AdminScreenData {
    // The tasks the cycle buttons move between.
    private static final YourCharacterWidgetType[] TopLevelTasks = {YourCharacterWidgetType.Characters};

    public ArrayList<RPCharacter> RPCharacters = new ArrayList<>();
    public ArrayList<RPCharacter> RPCharactersToDelete = new ArrayList<>();
    public ArrayList<YourCharacterWidget> widgetStack = new ArrayList<>();
    public YourCharacterWidgetType currentWidgetType = YourCharacterWidgetType.Characters;
    public RPCharacter currentRPCharacter;
    public int characterPage = 0;
    public int characterItemPage = 0;
    public boolean refreshOnPop = false;

    /**
     * Moves the page of the list on top, never below 0; the character list never past its last
     * page of 32.
     */
    public void ChangePage(int delta) {
        if (currentWidgetType == YourCharacterWidgetType.Characters)
            characterPage = Math.max(0, Math.min(characterPage + delta, (RPCharacters.size() - 1) / 32));
        else
            characterItemPage = Math.max(0, characterItemPage + delta);
    }

    public void CycleTaskForward() {
        cycleTask(1);
    }

    public void CycleTaskBackward() {
        cycleTask(-1);
    }

    private void cycleTask(int step) {
        int index = Arrays.asList(TopLevelTasks).indexOf(currentWidgetType);
        currentWidgetType = TopLevelTasks[Math.floorMod(index + step, TopLevelTasks.length)];
    }
}
