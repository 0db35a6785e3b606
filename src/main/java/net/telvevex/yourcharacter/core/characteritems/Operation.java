/*
 * The two ways a modifier's number is applied: added or multiplied.
 */
package net.telvevex.yourcharacter.core.characteritems;

public enum Operation {
    Add,
    Multiply
}
