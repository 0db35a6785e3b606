package net.telvevex.yourcharacter.screens;

import java.util.ArrayList;

import net.telvevex.yourcharacter.Yourcharacter;
import net.telvevex.yourcharacter.core.RPCharacter;
import net.telvevex.yourcharacter.networking.PacketManager;
import net.telvevex.yourcharacter.networking.RequestPacket;
import net.telvevex.yourcharacter.screens.widgets.CharacterScrollWidget;
import net.telvevex.yourcharacter.screens.widgets.YourCharacterWidget;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/// The player-facing UI for the Mod
public class CharacterScreen extends Screen
{
	// The UI texture sheet.
	public static final ResourceLocation UI = Yourcharacter.resource( "textures/ui/ui.png");

	/**
	 * Reuses AdminScreenData for paging and the widget stack.
	 */
	public final AdminScreenData ScreenData;
	public ArrayList<AbstractWidget> pageWidgets;

	public CharacterScreen()
	{
		super(Component.m_237113_("Character Menu"));
		ScreenData = new AdminScreenData();
		pageWidgets = new ArrayList<>();

		// The cache is copied once here. Later cache changes are not shown until a new screen is
		// built.
		ScreenData.RPCharacters = new ArrayList<>(Yourcharacter.CharacterCache.values());

		refreshWidget();
	}

	/// Returns the current widget being operated on.
	protected YourCharacterWidget currentWidget()
	{
		return ScreenData.widgetStack.get(ScreenData.widgetStack.size() - 1);
	}


	/// Init() function
	@Override
	protected void m_7856_()
	{
		super.m_7856_();

		pageWidgets.clear();
		// Clearing widgetStack makes refreshWidget build one scroll widget sized for the current
		// screen.
		ScreenData.widgetStack.clear();

		refreshWidget();
	}

	/// Shortcut function for adding page widgets
	private void addPageWidgets()
	{
		for (AbstractWidget additionWidget : pageWidgets)
		{
			this.m_142416_(additionWidget);
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
	{
		if (this.currentWidget().popUp())
		{
			super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
			return;
		}


		/// Render Menu Background
		guiGraphics.m_280168_().m_252880_(0, 0, -10);
		guiGraphics.m_280218_(Yourcharacter.resource("textures/ui/uibackground.png"), (f_96543_ / 2) - 82 + 2, (f_96544_ / 2) - 82 + 2, 0, 0, 160, 164);
		guiGraphics.m_280168_().m_252880_(0, 0, 10);
		guiGraphics.m_280218_(UI, (f_96543_ / 2) - 82, (f_96544_ / 2) - 82, 0, 88, 164, 168);

		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
	}

	/// Pushes the widget, and handles the adding and removing of subwindows
	private void pushWidget()
	{
		/// Remove current widgets
		if (!ScreenData.widgetStack.isEmpty())
		{
			// widgetStack only ever holds this one scroll widget, since refreshWidget pops it
			// before pushing a new one.
			this.m_169411_(currentWidget().getWidget());
		}

		for (AbstractWidget additionWidget : pageWidgets)
		{
			this.m_169411_(additionWidget);
		}

		// The type is always a character scroll.
		ScreenData.widgetStack.add(generateScrollWidget());

		/// add page move buttons
		addPageWidgets();

		/// Add widget to screen
		this.m_142416_(currentWidget().getWidget());
	}

	private void refreshWidget()
	{
		if (!ScreenData.widgetStack.isEmpty())
		{
			this.m_169411_(currentWidget().getWidget());
			ScreenData.widgetStack.remove(ScreenData.widgetStack.size() - 1);
		}

		this.pushWidget();
	}


	/// Shortcut function used for generating the CharacterScrollWidget
	public CharacterScrollWidget generateScrollWidget()
	{
		ArrayList<RPCharacter> pageOfRPCharacters = new ArrayList<>();

		// Pages hold 32 characters. Example: characterPage 1 covers indices 32 to 63, cut off at
		// the list size.
		for (int i = 32 * ScreenData.characterPage; i < (32 * (ScreenData.characterPage + 1)) && i < ScreenData.RPCharacters.size(); i++)
		{
			pageOfRPCharacters.add(ScreenData.RPCharacters.get(i));
		}

		return new CharacterScrollWidget( (f_96543_ / 2) - 82, (f_96544_ / 2) - 82, pageOfRPCharacters,
				(rpCharacter) -> /// On character clicked, request it from the server
				{
					// Only the character's Name is sent to the server.
					PacketManager.RequestChannel.sendToServer(new RequestPacket(rpCharacter.Name.m_7916_()));
				});
	}
}
