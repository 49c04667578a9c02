// Stands in for Minecraft's SubmitNodeCollector: where renderers submit what to draw.
package net.minecraft.client.renderer;

public interface SubmitNodeCollector {
}
