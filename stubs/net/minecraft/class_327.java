// Stand-in for Minecraft's text renderer (class_327), the type of class_437.field_22793.
package net.minecraft;

public class class_327 {
}
