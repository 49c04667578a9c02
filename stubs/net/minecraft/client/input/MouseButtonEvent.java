// Stands in for Minecraft's MouseButtonEvent: where and which button a click was.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
