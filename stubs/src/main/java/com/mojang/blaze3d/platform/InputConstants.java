package com.mojang.blaze3d.platform;

/** Stand-in for Blaze3D's InputConstants: the kinds of input a key mapping can be bound to. */
public class InputConstants {
    public enum Type {
        KEYSYM
    }
}
