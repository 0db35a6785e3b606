/*
 * Shows one row per Operation constant in declaration order, so Add is row 0 and Multiply is row
 * 1, each with an empty description. Picking a row passes that constant to the consumer, and the
 * remove and add callbacks do nothing. It reports the TextBox widget type, and popUp() returns the
 * flag given at construction.
 */
package net.telvevex.yourcharacter.screens.extrawidgets;

import java.util.function.Consumer;

import net.telvevex.yourcharacter.core.characteritems.Operation;
import net.telvevex.yourcharacter.screens.widgets.AbstractScrollWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;

/**
 * A list with one row per Operation; clicking a row hands that Operation to the consumer.
 */
public class OperationBox extends AbstractScrollWidget<Operation> {
    private final boolean popUp;

    public OperationBox(int x, int y, boolean popUp, Consumer<Operation> operationChosen)
    {
        super(x, y, operationChosen, (operation) -> {}, () -> {});
        this.popUp = popUp;
        for (Operation operation : Operation.values()) {
            ScrollButtons.add(new ScrollButton(x + 4, y + 4, operation, operation.name(), ""));
        }
    }

    @Override
    public YourCharacterWidgetType getWidgetType()
    {
        return YourCharacterWidgetType.TextBox;
    }

    @Override
    public boolean popUp()
    {
        return popUp;
    }
}
