/*
 * Runs the admin editor as a stack of YourCharacterWidget entries kept in
 * adminScreenData.widgetStack, with only the top entry's widget attached to the screen. pushWidget
 * detaches the current top along with the page and add buttons, pushes or re-shows an entry, then
 * re-attaches the extra buttons that entry's type calls for. The generate* methods build each
 * widget with callbacks back into this screen, which drive the flow from the character list to
 * settings, item lists, item editors and a two-step delete confirmation. Edits stay in memory
 * until saveToServer sends the edited characters and queued deletions in one CacheUpdatePacket,
 * which also happens on close. m_7856_ rebuilds every stacked entry by type, because all positions
 * derive from the current screen size.
 */
package net.telvevex.yourcharacter.screens;

import java.util.ArrayList;
import java.util.UUID;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.core.characteritems.CharacterItem;
import net.telvevex.yourcharacter.core.characteritems.CharacterItemUtility;
import net.telvevex.yourcharacter.networking.CacheUpdatePacket;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.telvevex.yourcharacter.screens.characteritemwidgets.CharacterItemWidget;
import net.telvevex.yourcharacter.screens.characteritemwidgets.ItemTypeToWidget;
import net.telvevex.yourcharacter.screens.characteritemwidgets.WidgetDataConsumer;
import net.telvevex.yourcharacter.screens.widgets.AddCharacterItem;
import net.telvevex.yourcharacter.screens.widgets.AdminCharacterScrollWidget;
import net.telvevex.yourcharacter.screens.widgets.AreYouSureSureWidget;
import net.telvevex.yourcharacter.screens.widgets.AreYouSureWidget;
import net.telvevex.yourcharacter.screens.widgets.CharacterItemScroll;
import net.telvevex.yourcharacter.screens.widgets.CharacterSettingsWidget;
import net.telvevex.yourcharacter.screens.widgets.NullWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidgetType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/**
 * Admin editor built as a stack of widgets in adminScreenData.widgetStack. Only the top entry is on
 * screen, and the page and add buttons are attached per widget type.
 */
public class AdminScreen extends Screen
{

	/**
	 * Texture sheet shared by the frame and every ImageButton; the number pairs passed to each
	 * button are positions on this sheet.
	 */
	public static final ResourceLocation UI = Yourcharacter.resource( "textures/ui/ui.png");
	/**
	 * Final and created once, so the stack, pages, current character and pending deletions survive
	 * every re-run of m_7856_.
	 */
	public final AdminScreenData adminScreenData;
	/**
	 * Filled in m_7856_, but attached only for the Characters, CharacterItem and AddCharacterItem
	 * types.
	 */
	public ArrayList<AbstractWidget> pageWidgets;
	/**
	 * Attached only for the Characters and CharacterItem types; its handler asks whichever widget
	 * is on top at click time.
	 */
	public AbstractWidget AddButton;

	public AdminScreen()
	{
		super(Component.m_237113_("Admin Menu"));
		adminScreenData = new AdminScreenData();
		pageWidgets = new ArrayList<>();

		// generateAdminCharacterScrollWidget indexes this list, so it must exist before the first
		// refreshWidget below.
		if (adminScreenData.RPCharacters == null)
			adminScreenData.RPCharacters =  new ArrayList<>();

		// widgetStack is empty at this point, so this pushes a fresh widget of
		// adminScreenData.currentWidgetType.
		refreshWidget();
	}




	/// Returns the current widget being operated on.
	protected YourCharacterWidget currentWidget()
	{
		// Throws if widgetStack is empty. Callers that may run on an empty stack check isEmpty
		// first.
		return adminScreenData.widgetStack.get(adminScreenData.widgetStack.size() - 1);
	}


	/// Init() function
	@Override
	protected void m_7856_()
	{
		super.m_7856_();

		// m_7856_ runs again whenever the screen is set up anew, so the old page buttons are
		// dropped here rather than piling up.
		pageWidgets.clear();

		this.m_169413_();
		
		/// Back
		this.m_142416_(new ImageButton( (f_96543_ / 2) - 82, (f_96544_ / 2) - 82 + 168, 36, 14, 220, 0, UI, (button) -> this.popWidget()));
		// Save sends changes without closing. Every position is relative to a 164x168 frame
		// centred on screen: with a width of 400 the frame's left edge is 200 - 82 = 118, and this
		// bottom row sits at the frame's top + 168.
		this.m_142416_(new ImageButton( (f_96543_ / 2) - 82 + 36, (f_96544_ / 2) - 82 + 168, 30, 14, 102, 0, UI, (button) -> this.saveToServer()));


		// Page buttons change the page in adminScreenData, then refreshWidget rebuilds the top
		// widget so it lists the new page.
		pageWidgets.add(new ImageButton( (f_96543_ / 2) - 82 + 132, (f_96544_ / 2) - 82 + 168, 16, 16, 0, 24, UI, (button) ->
		{
			adminScreenData.ChangePage(-1);
			this.refreshWidget();
		}));

		pageWidgets.add(new ImageButton( (f_96543_ / 2) - 82 + 148, (f_96544_ / 2) - 82 + 168, 16, 16, 148, 24, UI, (button) ->
		{
			adminScreenData.ChangePage(1);
			this.refreshWidget();
		}));


		AddButton = new ImageButton( (f_96543_ / 2) - 82 + 116, (f_96544_ / 2) - 82 + 168, 16, 16, 132, 0, UI, (button) -> currentWidget().AddButton());

		/// Cycle backward
		this.m_142416_(new ImageButton( (f_96543_ / 2) - 82, (f_96544_ / 2) - 82 - 16, 16, 16, 0, 24, UI, (button) ->
		{
			// pushWidget() adds a new entry on top of widgetStack rather than replacing the current
			// one, so cycling grows the stack.
			this.m_169411_(currentWidget().getWidget());

			// Changes currentWidgetType, which the no-argument pushWidget reads, so it must run
			// before the push.
			adminScreenData.CycleTaskBackward();
			this.pushWidget();
		}));

		/// Cycle forward
		this.m_142416_(new ImageButton( (f_96543_ / 2) - 82 + 148, (f_96544_ / 2) - 82 - 16, 16, 16, 148, 24, UI, (button) ->
		{
			this.m_169411_(currentWidget().getWidget());

			adminScreenData.CycleTaskForward();
			this.pushWidget();
		}));


		// Copies the stack and then clears it, so each entry is regenerated by type at the new
		// screen size. The old widget objects, and any state held only in them, are dropped.
		// CharacterSettings and the confirmation widgets are rebuilt from currentRPCharacter, and
		// item types reset characterItemPage to 0.
		ArrayList<YourCharacterWidget> refreshingWidgets = new ArrayList<>(adminScreenData.widgetStack);
		adminScreenData.widgetStack.clear();

		for (YourCharacterWidget refreshingWidget : refreshingWidgets)
		{
			this.pushWidget(refreshingWidget.getWidgetType(), null, null);
		}

	}

	/// Adds a widget
	public void AddWidget(AbstractWidget widget)
	{
		this.m_142416_(widget);
	}


	/// Removes a widget
	public void RemoveWidget(AbstractWidget widget)
	{
		this.m_169411_(widget);
	}


	/// Sends all the changes to the server.
	public void saveToServer()
	{
		// Nothing is sent while there are neither characters nor queued deletions.
		if (adminScreenData.RPCharacters == null || adminScreenData.RPCharacters.isEmpty() && adminScreenData.RPCharactersToDelete.isEmpty())
			return;
		
		// Deleted characters are added first, then edited ones, so the packet carries both kinds
		// in that order.
		ArrayList<RPCharacter> characterList = new ArrayList<>();

		// Deleted characters carry Delete = true, which is how the packet marks them. They go
		// first, so an edited character given the same ID afterwards overwrites its deletion.
		characterList.addAll(adminScreenData.RPCharactersToDelete);
		
		for (RPCharacter rpCharacter : adminScreenData.RPCharacters) 
		{
			// A character is sent only once its edited flag is set. The settings widget's
			// open-subwidget callback sets it.
			if (!rpCharacter.edited)
				continue;
			
			characterList.add(rpCharacter);
		}

		PacketManager.CacheUpdateChannel.sendToServer(new CacheUpdatePacket(characterList.toArray(new RPCharacter[0])));
		
		// Only the deletion queue is cleared, and edited flags stay set, so later saves send those
		// characters again.
		adminScreenData.RPCharactersToDelete.clear();
	}


	/// The onClose() method; saves changes before closing
	@Override
	public void m_7379_()
	{
		// Saving runs before the close, so closing never drops pending edits.
		saveToServer();
		super.m_7379_();
	}


	/// Shortcut function for adding addition widgets
	private void addAdditionWidgets(boolean pages, boolean addButton)
	{
		// pushWidget has just detached these buttons, so adding them here cannot leave a second
		// copy attached.
		if(pages)
			for (AbstractWidget additionWidget : pageWidgets)
			{
				this.m_142416_(additionWidget);
			}

		if (addButton)
			this.m_142416_(AddButton);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
	{
		// A pop-up widget, such as the delete confirmations, skips the frame and background so
		// only the attached widgets are drawn.
		if (this.currentWidget().popUp())
		{
			super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			return;
		}

		/// Render UI
		guiGraphics.m_280168_().m_252880_(0, 0, -10);
		// Drawn at z -10 and then shifted back by +10, so the frame drawn next at z 0 covers the
		// background's edges.
		guiGraphics.m_280218_(Yourcharacter.resource("textures/ui/uibackground.png"), (f_96543_ / 2) - 82 + 2, (f_96544_ / 2) - 82 + 2, 0, 0, 160, 164);
		guiGraphics.m_280168_().m_252880_(0, 0, 10);
		guiGraphics.m_280218_(UI, (f_96543_ / 2) - 82, (f_96544_ / 2) - 82, 0, 88, 164, 168);
		// The top strip starts at x + 16 with width 132, ending at x + 148 where the forward cycle
		// button begins, so it fills the gap between the two cycle buttons.
		guiGraphics.m_280218_(UI, (f_96543_ / 2) - 82 + 16, (f_96544_ / 2) - 82 - 16, 16, 40, 132, 16);

		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/// Pushes the widget, and handles the adding and removing of subwindows
	private void pushWidget()
	{
		// Always generates a new widget of currentWidgetType and adds it to the stack.
		pushWidget(adminScreenData.currentWidgetType, null, false);
	}



	/// Pushes a widget of the given type, generating one if none is given
	private void pushWidget(YourCharacterWidgetType yourCharacterWidgetType, @Nullable YourCharacterWidget yourCharacterWidget, @Nullable Boolean dontAddToList)
	{
		// A null flag counts as false, so a null widget with a null flag still generates and
		// stacks a new entry.
		dontAddToList = dontAddToList != null && dontAddToList;

		/// Remove current widgets
		if (!adminScreenData.widgetStack.isEmpty())
		{
			// Only the top widget is detached; the entry stays in widgetStack so popWidget can
			// show it again later.
			this.m_169411_(currentWidget().getWidget());
		}

		for (AbstractWidget additionWidget : pageWidgets)
		{
			this.m_169411_(additionWidget);
		}

		// Removed for every type and re-added only by the cases that want it, so a type without it
		// never keeps it from the previous top.
		this.m_169411_(AddButton);


		switch (yourCharacterWidgetType)
		{
			case Characters:
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : generateAdminCharacterScrollWidget());
				addAdditionWidgets(true, true);
				break;


			case CharacterSettings:
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : generateCharacterSettingsWidget());
				break;


			case CharacterItem:
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : generateCharacterItemScrollWidget());
				// The page resets only when a new entry is stacked; re-showing an existing entry
				// through popWidget keeps the current page.
				if (!dontAddToList)
					adminScreenData.characterItemPage = 0;
				/// add page move buttons and add button
				addAdditionWidgets(true, true);
				break;


			case AddCharacterItem:
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : generateAddCharacterItem());
				if (!dontAddToList)
					adminScreenData.characterItemPage = 0;
				/// add page move buttons
				addAdditionWidgets(true, false);
				break;

			case AreYouSure:
				/// No page move buttons or add button
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : generateAreYouSure(adminScreenData.currentRPCharacter));
				break;

			case ButLikeAreSureThatYouAreSure:
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : generateAreYouSureSureWidget(adminScreenData.currentRPCharacter));
				break;
			default:
				if (!dontAddToList)
					adminScreenData.widgetStack.add(yourCharacterWidget != null ? yourCharacterWidget : new NullWidget());
				break;
		}

		/// Add widget to screen
		this.m_142416_(currentWidget().getWidget());
	}

	/**
	 * Replaces the top entry with a freshly generated one of the same type and keeps its scroll
	 * offset only for Characters with another entry below it. For a stack holding just
	 * [Characters], the removal empties it, so the no-argument pushWidget builds a new list at
	 * offset 0. From the constructor, the stack is empty and currentWidgetType is pushed.
	 */
	private void refreshWidget()
	{
		int offset = 0;

		if (!adminScreenData.widgetStack.isEmpty())
		{
			offset = currentWidget().ScrollOffset();
			this.m_169411_(currentWidget().getWidget());
			adminScreenData.currentWidgetType = currentWidget().getWidgetType();
			adminScreenData.widgetStack.remove(adminScreenData.widgetStack.size() - 1);
		}


		if (!adminScreenData.widgetStack.isEmpty() && adminScreenData.currentWidgetType == YourCharacterWidgetType.Characters)
		{
			this.pushWidget(YourCharacterWidgetType.Characters, generateAdminCharacterScrollWidget(offset), false);
		}
		else {
			this.pushWidget();
		}
	}


	/// Pops the widget and restores the previous one.
	private void popWidget()
	{
		// The bottom widget is never popped, so widgetStack keeps at least one entry.
		if (adminScreenData.widgetStack.size() <= 1)
			return;

		// The top widget is detached before its entry is removed, so nothing stays on screen for a
		// widget no longer in the stack.
		this.m_169411_(currentWidget().getWidget());
		adminScreenData.widgetStack.remove(adminScreenData.widgetStack.size() - 1);

		if (adminScreenData.widgetStack.isEmpty())
		{
			pushWidget();
		}
		else
		{
			adminScreenData.currentWidgetType = currentWidget().getWidgetType();
			// Re-shows the revealed widget without adding it to widgetStack again.
			pushWidget(currentWidget().getWidgetType(), currentWidget(), true);
		}

		// Character and item lists are rebuilt from adminScreenData on every return, so edits made
		// deeper in the stack show up.
		if (currentWidget().getWidgetType() == YourCharacterWidgetType.Characters)
			refreshWidget();

		if ( currentWidget().getWidgetType() == YourCharacterWidgetType.CharacterItem)
			refreshWidget();

		if (adminScreenData.refreshOnPop)
			refreshWidget();


		// refreshOnPop affects only the next pop; the first call that reads it also clears it.
		adminScreenData.refreshOnPop = false;
	}

	/// Shortcut function used for generating the AdminCharacterScrollWidget
	public AdminCharacterScrollWidget generateAdminCharacterScrollWidget()
	{
		return generateAdminCharacterScrollWidget(0);
	}

	/// Generates an AdminCharacterScrollWidget. Shortcut for simplicity.
	public AdminCharacterScrollWidget generateAdminCharacterScrollWidget(int offset)
	{
		ArrayList<RPCharacter> pageOfRPCharacters = new ArrayList<>();

		// Each page holds 32 characters, so page 2 covers indices 64 to 95, cut off at the list's
		// size. A page past the end gives an empty list.
		for (int i = 32 * adminScreenData.characterPage; i < (32 * (adminScreenData.characterPage + 1)) && i < adminScreenData.RPCharacters.size(); i++)
		{
			pageOfRPCharacters.add(adminScreenData.RPCharacters.get(i));
		}

		return new AdminCharacterScrollWidget( (f_96543_ / 2) - 82, (f_96544_ / 2) - 82, pageOfRPCharacters,
				(rpCharacter) -> /// On edit button clicked
				{
					adminScreenData.currentRPCharacter = rpCharacter;
					adminScreenData.currentWidgetType = YourCharacterWidgetType.CharacterSettings;
					this.pushWidget();
				},
				(rpCharacter) -> // on delete button clicked
				{
					adminScreenData.currentRPCharacter = rpCharacter;
					adminScreenData.currentWidgetType = YourCharacterWidgetType.AreYouSure;
					// currentWidgetType is set to match, so a later refreshWidget or re-init
					// regenerates the confirmation for the same character.
					this.pushWidget(YourCharacterWidgetType.AreYouSure, generateAreYouSure(adminScreenData.currentRPCharacter), false);
				},
				() ->
				{
					// A new character gets a random UUID string as its NBT name tag and is added
					// to the list. refreshWidget then rebuilds the list so it shows the character
					// before the settings open.
					adminScreenData.currentRPCharacter = new RPCharacter(StringTag.m_129297_(UUID.randomUUID().toString()));
					adminScreenData.RPCharacters.add(adminScreenData.currentRPCharacter);


					refreshWidget();

					adminScreenData.currentWidgetType = YourCharacterWidgetType.CharacterSettings;
					this.pushWidget();
				});
	}


	/// Generates a CharacterSettingsWidget. Shortcut for simplicity.
	private YourCharacterWidget generateCharacterSettingsWidget()
	{
		// The open-subwidget callback stacks and attaches the given widget directly, which skips
		// pushWidget's buttons. A CharacterItem widget is passed through refreshWidget, which
		// regenerates it via pushWidget so its page and add buttons are attached.
		return new CharacterSettingsWidget( (f_96543_ / 2) - 82, (f_96544_ / 2) - 82, adminScreenData.currentRPCharacter, (widget) ->
		{
			if (!adminScreenData.widgetStack.isEmpty())
				this.m_169411_(currentWidget().getWidget());
			adminScreenData.widgetStack.add(widget);
			adminScreenData.currentWidgetType = widget.getWidgetType();
			this.m_142416_(widget.getWidget());

			if (widget.getWidgetType() == YourCharacterWidgetType.CharacterItem)
				refreshWidget();

			adminScreenData.currentRPCharacter.edited = true;

		}, () -> this.popWidget(), () -> this.refreshWidget(),

				(character) ->
				{
					// Deleting from settings queues the character at once without the two
					// confirmation widgets; the server learns of it on the next save.
					adminScreenData.RPCharacters.remove(character);
					adminScreenData.RPCharactersToDelete.add(character);
					character.Delete = ByteTag.m_128273_(true);
				},
				(character) ->
				{
					adminScreenData.currentRPCharacter = character;
					adminScreenData.RPCharacters.add(character);

					// The first of the two pops reads and clears refreshOnPop, refreshing whatever
					// it reveals. The list is then rebuilt and settings reopened for the new
					// character.
					adminScreenData.refreshOnPop = true;
					popWidget();
					popWidget();
					refreshWidget();

					adminScreenData.currentWidgetType = YourCharacterWidgetType.CharacterSettings;
					this.pushWidget();
				});
	}


	/// Generates a CharacterItemScroll. Shortcut for simplicity.
	public CharacterItemScroll generateCharacterItemScrollWidget()
	{
		return new CharacterItemScroll( (f_96543_ / 2) - 82, (f_96544_ / 2) - 82, adminScreenData.characterItemPage, adminScreenData.currentRPCharacter,
				(itemData) ->
				{
					// Item types with no registered editor are ignored.
					WidgetDataConsumer widgetDataConsumer = ItemTypeToWidget.GetWidget(itemData.itemType());
					if (widgetDataConsumer == null)
						return;

					// The editor's sub-widgets, pop and refresh are routed to this screen, so they
					// share its widgetStack.
					CharacterItemWidget<?> widget = widgetDataConsumer.accept((f_96543_ / 2) - 82,(f_96544_ / 2) - 82, itemData,
							(subWidget) -> this.pushWidget(subWidget.getWidgetType(), subWidget, false),
							this::popWidget,
							this::refreshWidget,
							() -> {});

					// The editor is initialised before it is stacked and attached.
					widget.init();

					this.pushWidget(widget.getWidgetType(), widget, false);

				},
				(itemData) ->
				{
					/// Remove the item from the character
					RPCharacter currentRPCharacter = adminScreenData.currentRPCharacter;

					// Builds an array one shorter and copies every item not equal to itemData.
					// offset counts the skipped items, so later items move left: removing B from
					// [A, B, C] writes A to 0, skips B, and writes C to 1.
					CharacterItem[] characterItems = new CharacterItem[currentRPCharacter.CharacterItems.length - 1];

					int offset = 0;

					for (int i = 0; i < currentRPCharacter.CharacterItems.length; i++)
					{
						CharacterItem characterItemI = currentRPCharacter.CharacterItems[i];
						if (itemData.equals(characterItemI))
							offset++;
						else
						{
							if (i - offset >= characterItems.length)
								break;

							characterItems[i - offset] = characterItemI;
						}
					}

					currentRPCharacter.CharacterItems = characterItems;

					// Rebuilds the item list so the removed item disappears.
					refreshWidget();
				},
				() ->
				{
					/// Transition to addCharacterItem
					adminScreenData.currentWidgetType = YourCharacterWidgetType.AddCharacterItem;
					this.pushWidget();
				});
	}

	/**
	 * Builds an item list whose callbacks all do nothing, for display without a screen instance.
	 */
	public static CharacterItemScroll characterItemScrollWidget(int x, int y, RPCharacter character, int page)
	{
		return new CharacterItemScroll( x, y, page, character,
				(itemData) ->
				{},
				(itemData) ->
				{},
				() ->
				{});
	}



	/// Add Character item
	public AddCharacterItem generateAddCharacterItem()
	{
		return new AddCharacterItem((f_96543_ / 2) - 82, (f_96544_ / 2) - 82,
				(itemType -> {

					WidgetDataConsumer widgetDataConsumer = ItemTypeToWidget.GetWidget(itemType);
					if (widgetDataConsumer == null)
						return;

					// Nothing is added when the type has no editor or no new item can be made for
					// it.
					CharacterItem characterItem = CharacterItemUtility.GetNewCharacterItem(itemType);
					if (characterItem == null)
						return;

					CharacterItemWidget<?> widget = widgetDataConsumer.accept((f_96543_ / 2) - 82,(f_96544_ / 2) - 82, characterItem,
							(subWidget) -> this.pushWidget(subWidget.getWidgetType(), subWidget, false),
							this::popWidget,
							this::refreshWidget,
							() -> {});

					// Appends by copying into an array one longer, so the new item is last: 3
					// items become 4, with the new one at index 3.
					CharacterItem[] characterItems = adminScreenData.currentRPCharacter.CharacterItems;
				    CharacterItem[] newCharacterItems = new CharacterItem[characterItems.length + 1];
					System.arraycopy(characterItems, 0, newCharacterItems, 0, characterItems.length);
					newCharacterItems[characterItems.length] = characterItem;

					adminScreenData.currentRPCharacter.CharacterItems = newCharacterItems;

					widget.init();
					// Pops the AddCharacterItem entry, rebuilds the revealed item list so it
					// includes the appended item, then opens the item's editor on top.
					this.popWidget();
					this.refreshWidget();
					this.pushWidget(widget.getWidgetType(), widget, false);
				}),
				(itemType) -> {},
				() -> {});
	}


	public AreYouSureWidget generateAreYouSure(RPCharacter rpCharacter)
	{
		return new AreYouSureWidget((f_96543_ / 2) - 46, (f_96544_ / 2) - 24, rpCharacter, this,
				(onYes) ->
				{
					// The yes and no callbacks receive widgets to detach before the dialog entry
					// is popped.
					for (AbstractWidget widget: onYes)
					{
						this.m_169411_(widget);
					}

					this.popWidget();
					adminScreenData.currentWidgetType = YourCharacterWidgetType.ButLikeAreSureThatYouAreSure;
					// The first confirmation is replaced by the second rather than stacked under
					// it, so back from the second returns to the list.
					this.pushWidget(YourCharacterWidgetType.ButLikeAreSureThatYouAreSure, generateAreYouSureSureWidget(rpCharacter), false);
				},
				(onNo) ->
				{
					for (AbstractWidget widget: onNo)
					{
						this.m_169411_(widget);
					}

					this.popWidget();
				});
	}


	/// Second deletion confirmation; deletes the character on yes
	public AreYouSureSureWidget generateAreYouSureSureWidget(RPCharacter rpCharacter)
	{
		return new AreYouSureSureWidget((f_96543_ / 2) - 46, (f_96544_ / 2) - 24, this,
				(onYes) ->
				{
					for (AbstractWidget widget: onYes)
					{
						this.m_169411_(widget);
					}

					this.popWidget();

					// Deletion here only moves the character to the queue and marks its Delete
					// tag; the server hears of it on the next save or on close.
					adminScreenData.RPCharacters.remove(rpCharacter);
					adminScreenData.RPCharactersToDelete.add(rpCharacter);
					rpCharacter.Delete = ByteTag.m_128273_(true);

					this.refreshWidget();
				},
				(onNo) ->
				{
					for (AbstractWidget widget: onNo)
					{
						this.m_169411_(widget);
					}

					this.popWidget();
				});
	}
}
