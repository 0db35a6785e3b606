package virtuoel.pehkui;

/** Stand-in for the Pehkui mod's main class: its presence tells the mod that Pehkui is loaded. */
public class Pehkui {
}
